/*
 * A button that shows an achievement's icon with its title, description and status labels.
 * Achievable but locked entries get a dark grey icon. refresh() re-reads the status text,
 * right-aligns it again and turns the icon white once the achievement is achieved.
 */
package com.selmebex.whack.actors.game.achievements;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selmebex.whack.Assets;
import com.selmebex.whack.actors.game.IconedButton;

public class AchievementPanel extends IconedButton {
	private Achievement achievement;

	protected Label title;
	protected Label description;
	protected Label status;

	public AchievementPanel(Achievement achievement) {
		// getIcon is static because it must run inside the super call, before the instance exists;
		// unachievable entries get a different region and keep the default tint.
		super(getIcon(achievement.isAchievable));
		if (!achievement.isAchieve && achievement.isAchievable) {
			icon.color.set(Color.DARK_GRAY);
		}
		this.achievement = achievement;
		title = new Label(achievement.title, createTitleStyle());
		title.x = icon.x + icon.width + 5f;
		// The title sits 15 units below the top of its own text height; the description sits 35
		// below.
		title.y = height - title.getTextBounds().height - 15;

		description = new Label(achievement.description, createDescriptionStyle());
		description.x = icon.x + icon.width + 5f;
		description.y = height - description.getTextBounds().height - 35f;
		description.setWrap(true);

		status = new Label(achievement.status, createStatusStyle());
		// Right-aligned with a 10-unit margin; refresh repeats this because the width changes with
		// the text.
		status.x = width - status.getTextBounds().width - 10;
		status.y = 5;

		addActor(title);
		addActor(description);
		addActor(status);

	}

	private static TextureRegion getIcon(boolean isAchievable) {
		if (isAchievable) {
			return Assets.whackAtlas.findRegion("achievement");
		} else {
			return Assets.whackAtlas.findRegion("123");
		}
	}

	public void refresh() {
		status.setText(achievement.status);
		status.x = width - status.getTextBounds().width - 10;
		// Only brightens the icon; nothing here sets it back to dark grey.
		if (achievement.isAchieve)
			icon.color.set(Color.WHITE);
	}

	private static Label.LabelStyle createTitleStyle() {
		Label.LabelStyle style = new Label.LabelStyle();
		// Each style builds its own BitmapFont from the same file and atlas region, so the scale
		// set here does not change the other labels' fonts.
		style.font = new BitmapFont(Gdx.files.internal("data/font/word.fnt"), Assets.whackAtlas.findRegion("word"), false);
		style.fontColor = new Color(Color.GREEN);
		style.font.getData().setScale(1.2f);
		return style;
	}

	private static Label.LabelStyle createDescriptionStyle() {
		Label.LabelStyle style = new Label.LabelStyle();
		style.font = new BitmapFont(Gdx.files.internal("data/font/word.fnt"), Assets.whackAtlas.findRegion("word"), false);
		style.font.getData().setScale(1f);
		return style;
	}

	private static Label.LabelStyle createStatusStyle() {
		Label.LabelStyle style = new Label.LabelStyle();
		style.font = new BitmapFont(Gdx.files.internal("data/font/word.fnt"), Assets.whackAtlas.findRegion("word"), false);
		style.font.getData().setScale(1.1f);
		style.fontColor = new Color(Color.YELLOW);
		return style;
	}

}
