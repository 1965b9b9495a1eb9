/*
 * Loads the shared sounds, the texture atlas and the particle template into Assets, then builds
 * every screen and forwards each lifecycle callback to whichever screen is current. Loading must
 * finish before the screens are built, because the particle template needs the atlas and game
 * actors look up atlas regions when they are created. Later switches go through setScreen, which
 * resets the target screen before making it current. The splash screen is assigned directly in
 * create, so it is never reset.
 */
package com.selmebex.whack;

import com.badlogic.gdx.ApplicationListener;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.assets.AssetManager;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.ParticleEffect;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.selmebex.whack.actors.game.utils.CoogleManager;
import com.selmebex.whack.screens.AchievementsScreen;
import com.selmebex.whack.screens.CreditScreen;
import com.selmebex.whack.screens.GameScreen;
import com.selmebex.whack.screens.HelpScreen;
import com.selmebex.whack.screens.MenuScreen;
import com.selmebex.whack.screens.SplashScreen;
import com.selmebex.whack.screens.WhackScreen;

public class WhackGame implements ApplicationListener {
    public WhackScreen screen;
    public MenuScreen menuScreen;
    public GameScreen gameScreen;
    public CreditScreen creditScreen;
    public AchievementsScreen achievementsScreen;
    public HelpScreen helpScreen;

    float stateTime = 0f;
    AssetManager manager;

    @Override
    public void create() {
        Assets.missedSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/missed.wav"));
        Assets.pinkHittedSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/pinkhitted.wav"));
        Assets.hittedSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/hitted.wav"));
        Assets.clickSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/clicked.wav"));

        // Catching the back key stops Android from handling a back press itself, which leaves the
        // screens to respond to it.
        Gdx.input.setCatchBackKey(true);

        manager = new AssetManager();
        // Registering the manager lets managed textures be reloaded through it after the graphics
        // context is lost.
        Texture.setAssetManager(manager);
        manager.load("data/textures/whack.pack", TextureAtlas.class);
        if (CoogleManager.loaded) {
            CoogleManager.reload();
        }
        // Blocks until every queued load, including the atlas, has completed, so the get below
        // finds the atlas ready.
        manager.finishLoading();

		TextureAtlas whackAtlas = manager.get("data/textures/whack.pack", TextureAtlas.class);
        Assets.whackAtlas = whackAtlas;

        Assets.whackEffects = new ParticleEffect();
        // The effect file's emitter images are resolved from the atlas, so this must come after
        // the atlas load.
        Assets.whackEffects.load(Gdx.files.internal("data/effects/whack.fx"), whackAtlas);

		screen = new SplashScreen(this);
		menuScreen = new MenuScreen(this);
		gameScreen = new GameScreen(this);
        creditScreen = new CreditScreen(this);
        achievementsScreen = new AchievementsScreen(this);
        helpScreen = new HelpScreen(this);

    }

    public void setScreen(WhackScreen screen) {
        // Resetting before the assignment puts the screen in its start state on the first frame it
        // renders.
        screen.reset();
        this.screen = screen;
    }

    @Override
    public void dispose() {
        screen.dispose();

    }

    @Override
    public void render() {
        screen.render(Gdx.graphics.getDeltaTime());

    }

    @Override
    public void resize(int width, int height) {
        screen.resize(width, height);

    }

    @Override
    public void pause() {
        screen.pause();
    }

    @Override
    public void resume() {

        // Sounds are created again on resume and replace the references held in Assets, which are
        // released first.
        Assets.missedSound.dispose();
        Assets.pinkHittedSound.dispose();
        Assets.hittedSound.dispose();
        Assets.clickSound.dispose();
        Assets.missedSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/missed.wav"));
        Assets.pinkHittedSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/pinkhitted.wav"));
        Assets.hittedSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/hitted.wav"));
        Assets.clickSound = Gdx.audio.newSound(Gdx.files.internal("data/sounds/clicked.wav"));
        // Blocks until the manager has no pending loads before rendering resumes.
        manager.finishLoading();
    }

    public static void save() {

    }

}
