package com.selmebex.whack.screens;

import com.badlogic.gdx.Screen;
import com.selmebex.whack.WhackGame;

/**
 * Base of every screen. WhackGame forwards the application's calls to the current screen and
 * resets a screen each time it is shown.
 */
public abstract class WhackScreen implements Screen {
    protected WhackGame game;

    public WhackScreen(WhackGame game) {
        this.game = game;
    }

    /**
     * Makes the screen ready to be shown again.
     */
    public abstract void reset();

    @Override
    public void show() {
    }

    @Override
    public void hide() {
    }

    @Override
    public void resize(int width, int height) {
    }

    @Override
    public void pause() {
    }

    @Override
    public void resume() {
    }

    @Override
    public void dispose() {
    }
}
