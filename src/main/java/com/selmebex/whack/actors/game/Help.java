/*
 * Builds a row that shows an icon beside a wrapped help text, and sizes the group so that a table
 * can lay it out by its width and height.
 */
package com.selmebex.whack.actors.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selmebex.whack.Assets;

public class Help extends Group {

	private Label label;

	public Help(Actor icon, String helpText) {
		label = new Label(helpText, createStyle());
		addActor(icon);
		addActor(label);

		// Lines up the icon's top with the label's top, with a 10-pixel gap between them.
		icon.y = label.getPrefHeight() - icon.height;
		label.x = icon.width + 10;

		height = Math.max(label.getPrefHeight(), icon.height);
		width = icon.width + 10 + label.getPrefWidth();
	}

	/**
	 * Each call loads a new font instance, scaled 1.6 times and coloured white.
	 */
	private static Label.LabelStyle createStyle() {
		Label.LabelStyle  style = new Label.LabelStyle();
		
		style.font = new BitmapFont(Gdx.files.internal("data/font/word.fnt"),
				Assets.whackAtlas.findRegion("word"), false);
		style.font.getData().setScale(1.6f);
		style.fontColor = new Color(Color.WHITE);

		return style;
	}
}
