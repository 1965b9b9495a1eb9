package com.selmebex.whack;

import static org.mockito.ArgumentMatchers.any;
import static org.mockito.ArgumentMatchers.anyInt;
import static org.mockito.ArgumentMatchers.eq;
import static org.mockito.Mockito.doAnswer;
import static org.mockito.Mockito.mock;
import static org.mockito.Mockito.spy;
import static org.mockito.Mockito.when;
import static org.mockito.Mockito.withSettings;

import com.badlogic.gdx.ApplicationAdapter;
import com.badlogic.gdx.Audio;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Input.Keys;
import com.badlogic.gdx.InputProcessor;
import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.backends.headless.HeadlessApplication;
import com.badlogic.gdx.backends.headless.HeadlessApplicationConfiguration;
import com.badlogic.gdx.backends.headless.mock.graphics.MockGraphics;
import com.badlogic.gdx.backends.headless.mock.input.MockInput;
import com.badlogic.gdx.graphics.GL20;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.ui.Label;
import com.selmebex.whack.actors.game.Hole;
import com.selmebex.whack.actors.game.savegame.SaveGame;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.nio.IntBuffer;

/**
 * Runs WhackGame in libGDX's headless backend as the host would: GL mocked, a 480x800 screen, a
 * fixed frame time, and touches and keys sent to the input processor the game sets.
 */
public final class Headless {
    public static final float FRAME = 1 / 20f;
    private static InputProcessor processor;

    private Headless() {
    }

    /** A new WhackGame, created with fresh sounds, a fixed random seed and no saved game. */
    public static WhackGame start() {
        if (Gdx.app == null) {
            HeadlessApplicationConfiguration config = new HeadlessApplicationConfiguration();
            config.updatesPerSecond = -1;
            new HeadlessApplication(new ApplicationAdapter() {
            }, config);
            Gdx.app = spy(Gdx.app);
            Gdx.gl = Gdx.gl20 = mockGl();
            Gdx.graphics = new MockGraphics() {
                @Override
                public int getWidth() {
                    return 480;
                }

                @Override
                public int getHeight() {
                    return 800;
                }

                @Override
                public int getBackBufferWidth() {
                    return 480;
                }

                @Override
                public int getBackBufferHeight() {
                    return 800;
                }

                @Override
                public float getDeltaTime() {
                    return FRAME;
                }
            };
            Gdx.input = new MockInput() {
                @Override
                public void setInputProcessor(InputProcessor inputProcessor) {
                    processor = inputProcessor;
                }

                @Override
                public InputProcessor getInputProcessor() {
                    return processor;
                }
            };
        }
        Audio audio = mock(Audio.class);
        when(audio.newSound(any())).thenAnswer(invocation -> mock(Sound.class));
        Gdx.audio = audio;
        MathUtils.random.setSeed(7);
        Gdx.files.external("whacked/whacked.saved").delete();
        reloadSaveGame();
        WhackGame game = new WhackGame();
        game.create();
        return game;
    }

    /** GL that compiles and links every shader and otherwise does nothing. */
    private static GL20 mockGl() {
        GL20 gl = mock(GL20.class, withSettings().stubOnly());
        when(gl.glCreateShader(anyInt())).thenReturn(1);
        when(gl.glCreateProgram()).thenReturn(1);
        doAnswer(invocation -> ((IntBuffer) invocation.getArgument(2)).put(0, 1)).when(gl)
                .glGetShaderiv(anyInt(), eq(GL20.GL_COMPILE_STATUS), any());
        doAnswer(invocation -> ((IntBuffer) invocation.getArgument(2)).put(0, 1)).when(gl)
                .glGetProgramiv(anyInt(), eq(GL20.GL_LINK_STATUS), any());
        return gl;
    }

    /** Renders frames until the given game time has passed, each after the posted runnables. */
    public static void play(WhackGame game, float seconds) {
        for (float time = 0; time < seconds; time += FRAME) {
            ((HeadlessApplication) Gdx.app).executeRunnables();
            game.render();
        }
    }

    /** A press and release at a point of the stage; dropped while the game takes no input. */
    public static void tap(float x, float y) {
        if (processor == null) return;
        int screenY = (int) (800 - y);
        processor.touchDown((int) x, screenY, 0, 0);
        processor.touchUp((int) x, screenY, 0, 0);
    }

    /** A tap on the middle of an actor. */
    public static void tap(Actor actor) {
        float x = actor.width / 2, y = actor.height / 2;
        for (Actor a = actor; a != null; a = a.parent) {
            x += a.x;
            y += a.y;
        }
        tap(x, y);
    }

    /** A drag from one point of the stage to another. */
    public static void drag(float x, float y, float toX, float toY) {
        processor.touchDown((int) x, (int) (800 - y), 0, 0);
        processor.touchDragged((int) toX, (int) (800 - toY), 0);
        processor.touchUp((int) toX, (int) (800 - toY), 0, 0);
    }

    public static void back() {
        if (processor != null) processor.keyUp(Keys.BACK);
    }

    /** A touch on the hole's base, where it takes touches. */
    public static void tap(Hole hole) {
        tap(hole.x + hole.width / 2 + hole.parent.parent.x, hole.y + 10 + hole.parent.parent.y);
    }

    /** A private field of the object, or of its class when the object is a class. */
    @SuppressWarnings("unchecked")
    public static <T> T field(Object owner, String name) {
        Class<?> type = owner instanceof Class ? (Class<?>) owner : owner.getClass();
        for (; type != null; type = type.getSuperclass()) {
            try {
                Field field = type.getDeclaredField(name);
                field.setAccessible(true);
                return (T) field.get(owner);
            } catch (NoSuchFieldException e) {
                // look in the superclass
            } catch (IllegalAccessException e) {
                throw new AssertionError(e);
            }
        }
        throw new AssertionError("no field " + name);
    }

    /** The text a label shows. */
    public static String text(Label label) {
        try {
            Field text = Label.class.getDeclaredField("text");
            text.setAccessible(true);
            return text.get(label).toString();
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** Reads the saved game back from its file, as the next start of the game does. */
    public static SaveGame reloadSaveGame() {
        try {
            Method load = SaveGame.class.getDeclaredMethod("load");
            load.setAccessible(true);
            load.invoke(null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        return SaveGame.getInstance();
    }
}
