/*
 * Builds the game's help page once, as a single shared object. It is a table that stacks Help rows
 * for the enemy moles, the cute mole, the hammer and the hole. Below those come a green heading,
 * one row per game mode, and a closing tip line. Callers take the finished table from
 * getInstance().getTable() and place it themselves. The instance is created when the class loads
 * and reads atlas regions at once, so Assets.whackAtlas must already be loaded by then.
 */
package com.selmebex.whack.actors.game;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.g2d.BitmapFont;
import com.badlogic.gdx.graphics.g2d.NinePatch;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.badlogic.gdx.scenes.scene2d.ui.tablelayout.Table;
import com.selmebex.whack.Assets;
import com.selmebex.whack.WhackGameConst;

public class HelpDialog {
	private static final String holeText = "It\u2019s where moles appear,\n"
										 + "touch them and your weapon\n"
										 + "will whack it. Careful!, you\n"
										 + "might hit the cute one or\n"
										 + "don\u2019t hit anything at all, \n"
										 + "cost you a half life too!!!..";
	
	private static final String cuteText = "Isn\u2019t it cute? So better not\n"
					+ "whack em. it will cost you\n"
					+ "half a heart when you hit\n"
					+ "it.";
	
	private static final String enemyText = "This moles here are gonna\n"
					+ "eat your veggies,so better\n"
					+ "whack em!!!. Don\u2019t let them\n"
					+ "escape or it\u2019ll cost you a\n"
					+ "single full heart.\n"
					+ "That hurts.!!!";

	private static final String hammerText = "This is your one and only\n"
					+ "weapon,better use it wisely.\n"
					+ "If you hit a hole without a\n"
					+ "mole, it will cost you half a\n"
					+ "heart too!!!.";
	
	private static final String timetrialText ="Time Trial\n"
					+ "       - you have two hearts to\n"
					+ "survive within 2 minutes.\n"
					+ "No records will be saved if\n"
					+ "you\u2019re not gonna survive!!!";
	
	private static final String insaneText = "Insane\n"
			+ "      - a single mistake and\n"
			+ "you\u2019re out!!!";
	
	private static final String whackemallText="Whack em All\n"
				+ "    - you have 3 hearts.";
	
	/**
	 * This is created eagerly. Every getInstance call returns this same object and therefore the
	 * same table.
	 */
	private static HelpDialog helpDialog = new HelpDialog();

	private Image back;
	private Table helpTable;

	private HelpDialog() {
		back = new Image(Assets.whackAtlas.findRegion("background"));
		back.color.set(0f, 0f, 0f, 0.7f);

		helpTable = new Table();
		NinePatch ninePatch = new NinePatch(Assets.whackAtlas.findRegion("background"), new Color(0,0,0,0.6f));
		helpTable.setBackground(ninePatch);

		// Every cell defaults to the full screen width with 20 pixels below it. Because the
		// table's width equals WIDTH, the centring below works out to an x of 0.
		helpTable.defaults().align(1).width((int)WhackGameConst.WIDTH).spaceBottom(20);
		
		helpTable.width = WhackGameConst.WIDTH;
		helpTable.x = WhackGameConst.WIDTH /2 - helpTable.width / 2;
		

		Help enemyHelp = new Help(new EnemyActor(), enemyText);
		// Each row's cell height is fixed to the Help group's computed height, truncated to an
		// int.
		helpTable.add(enemyHelp).height((int)enemyHelp.height);
		helpTable.row();
		
		Help cuteHelp = new Help(new Image(Assets.whackAtlas.findRegion("pink")), cuteText);
		helpTable.add(cuteHelp).height((int)cuteHelp.height);
		helpTable.row();
		
		Image imageHammer = new Image(Assets.whackAtlas.findRegion("hammer"));
		// The hammer art is shrunk to 60% before Help reads its size, so the row is laid out with
		// the scaled dimensions.
		imageHammer.width *= 0.6f;
		imageHammer.height *= 0.6f;
		Help hammerHelp = new Help(imageHammer, hammerText);
		helpTable.add(hammerHelp).height((int)hammerHelp.height);
		helpTable.row();
		
		Help holeHelp = new Help(new Image(Assets.whackAtlas.findRegion("hole")), holeText);
		helpTable.add(holeHelp).height((int)holeHelp.height);
		helpTable.row();
		
		// The heading uses its own font instance, scaled 2 times and coloured green.
		Label.LabelStyle gameModeStyle = new Label.LabelStyle();
		gameModeStyle.font = new BitmapFont(Gdx.files.internal("data/font/word.fnt"),
				Assets.whackAtlas.findRegion("word"), false);
		gameModeStyle.font.getData().setScale(2);
		gameModeStyle.fontColor = new Color(Color.GREEN);

		Label gameModeLabel = new Label("Game Modes", gameModeStyle);
		
		helpTable.add(gameModeLabel).align(1).spaceTop(20).spaceBottom(20).center();
		helpTable.row();
		
		Help whackEmAllHelp = new Help(new Image(Assets.whackAtlas.findRegion("whackemall")), whackemallText);
		helpTable.add(whackEmAllHelp).height((int)whackEmAllHelp.height);
		helpTable.row();

		Help timetrialHelp = new Help(new Image(Assets.whackAtlas.findRegion("timetrial")), timetrialText);
		helpTable.add(timetrialHelp).height((int)timetrialHelp.height);
		helpTable.row();

		Help insaneHelp = new Help(new Image(Assets.whackAtlas.findRegion("insane")), insaneText);
		helpTable.add(insaneHelp).height((int)insaneHelp.height);
		helpTable.row();

		Label.LabelStyle tipStyle = new Label.LabelStyle();
		tipStyle.font = new BitmapFont(Gdx.files.internal("data/font/word.fnt"),
				Assets.whackAtlas.findRegion("word"), false);
		tipStyle.font.getData().setScale(1.4f);
		tipStyle.fontColor = new Color(Color.GREEN);

		String tip = "Note: you can whack a mole multiple times,\n including the cute mole.";

		Label tips = new Label(tip, tipStyle);
		// The tip gets 50 pixels of space above it, which sets it apart from the mode rows.
		helpTable.add(tips).spaceTop(50);
	}

	
	public Table getTable() {
		return helpTable;
	}	
	
	public static HelpDialog getInstance() {
		return helpDialog;
	}
	
	/**
	 * Stacks three mole images, each 20 pixels right of the one before, to show the enemy kinds as
	 * one icon. The width grows by 20 per image, so images 80 wide sit at offsets 0, 20 and 40 in
	 * a group 140 wide. The height comes from the first image.
	 */
	private class EnemyActor extends Group {

		Image[] image;
		
		public EnemyActor() {
			image = new Image[3];
			image[0] = new Image(Assets.whackAtlas.findRegion("lightbrown"));
			image[1] = new Image(Assets.whackAtlas.findRegion("dark"));
			image[2] = new Image(Assets.whackAtlas.findRegion("green"));
			
			float offsetX = 0;
			width = image[0].width;
			height = image[0].height;
			
			for(int i = 0; i < image.length; i++) {
				image[i].x = offsetX;
				offsetX += 20;
				
				addActor(image[i]);
				
				width += 20;
			}
		}
	}
}
