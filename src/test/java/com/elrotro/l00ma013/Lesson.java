/*
 * Runs MainGame in an Lwjgl3Application on a second thread and lets tests act on it from the test
 * thread. start() waits for Gdx.app, then on the application thread wraps Gdx.files to log
 * internal paths and starts a per-frame sampler of the current stage, while the host callback logs
 * wrong-tap points. Tests post work to the application thread with call, poll with until, and feed
 * touch events straight to a Stage with tap and touch. The three lists are written on the
 * application thread and read by tests, hence copy-on-write lists; start() precedes every other
 * instance call and stop() ends the run.
 */
package com.elrotro.l00ma013;

import static org.junit.Assert.assertTrue;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.List;
import java.util.concurrent.Callable;
import java.util.concurrent.CopyOnWriteArrayList;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.FutureTask;
import java.util.concurrent.TimeUnit;

import cn.mirato.utils.BaseEvent;

import com.badlogic.gdx.Files;
import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3Application;
import com.badlogic.gdx.backends.lwjgl3.Lwjgl3ApplicationConfiguration;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;

/** Runs the lesson as DesktopLauncher joins it, on a thread of its own, and drives it as a finger would. */
class Lesson {
	static final float STEP = 1 / 30f;
	/** The knowledge points reported to the host, the stages shown in turn, and the files read. */
	final List<String> wrong = new CopyOnWriteArrayList<String>();
	final List<String> stages = new CopyOnWriteArrayList<String>();
	final List<String> files = new CopyOnWriteArrayList<String>();
	private Thread thread;
	/**
	 * Set on the application thread and read by the test thread, hence volatile.
	 */
	private volatile Throwable failure;

	void start() throws Exception {
		// Clears an application left by an earlier test, so the wait below sees this run's one.
		Gdx.app = null;
		final Lwjgl3ApplicationConfiguration config = new Lwjgl3ApplicationConfiguration();
		config.setTitle("l00ma013");
		config.setWindowedMode(1280, 720);
		final MainGame game = new MainGame(new BaseEvent() {
			@Override
			public void onWrong(String knowledgeId) {
				wrong.add(knowledgeId);
			}
		});
		// The Lwjgl3Application constructor runs the main loop until the app exits, so it needs
		// its own thread.
		thread = new Thread(new Runnable() {
			@Override
			public void run() {
				try {
					new Lwjgl3Application(game, config);
				} catch (Throwable t) {
					failure = t;
				}
			}
		});
		thread.start();
		while (Gdx.app == null) {
			// Fails at once if the application thread died before setting Gdx.app.
			assertTrue("the application did not start: " + failure, failure == null);
			Thread.sleep(20);
		}
		call(new Callable<Void>() {
			@Override
			public Void call() {
				final Files real = Gdx.files;
				// Every Files call passes to the real one; internal paths are logged first.
				Gdx.files = (Files) Proxy.newProxyInstance(Files.class.getClassLoader(), new Class<?>[] { Files.class }, new InvocationHandler() {
					@Override
					public Object invoke(Object proxy, Method method, Object[] args) throws Exception {
						if (method.getName().equals("internal")) {
							files.add((String) args[0]);
						}
						return method.invoke(real, args);
					}
				});
				// Started on the application thread, after Gdx.files is wrapped.
				record();
				return null;
			}
		});
	}

	private void record() {
		// Each run posts itself again, so it samples the input stage once per frame; a name equal
		// to the last entry is skipped, so stages holds each change once.
		Gdx.app.postRunnable(new Runnable() {
			@Override
			public void run() {
				String name = current().getClass().getSimpleName();
				if (stages.isEmpty() || !stages.get(stages.size() - 1).equals(name)) {
					stages.add(name);
				}
				Gdx.app.postRunnable(this);
			}
		});
	}

	void stop() throws Exception {
		Gdx.app.exit();
		// Waits up to 20 seconds for the loop to end, then rethrows what it threw.
		thread.join(20000);
		if (failure != null) {
			throw new AssertionError("the application failed", failure);
		}
	}

	/** Runs the task on the application's thread, between two frames. */
	<T> T call(Callable<T> task) throws Exception {
		FutureTask<T> future = new FutureTask<T>(task);
		Gdx.app.postRunnable(future);
		try {
			// Waits up to 60 seconds; an Error such as a failed assertion is rethrown as it is and
			// any other failure as its Exception, so the test sees the task's own failure.
			return future.get(60, TimeUnit.SECONDS);
		} catch (ExecutionException e) {
			if (e.getCause() instanceof Error) {
				throw (Error) e.getCause();
			}
			throw (Exception) e.getCause();
		}
	}

	void until(Callable<Boolean> condition) throws Exception {
		// Rechecks on the application thread every 20 ms and fails after 20 seconds.
		long end = System.currentTimeMillis() + 20000;
		while (!call(condition)) {
			assertTrue("timed out", System.currentTimeMillis() < end);
			Thread.sleep(20);
		}
	}

	void untilStage(final String name) throws Exception {
		until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return current().getClass().getSimpleName().equals(name);
			}
		});
	}

	static Stage current() {
		// The stage now taking input, which BaseScreen sets for the stage it shows.
		return (Stage) Gdx.input.getInputProcessor();
	}

	static void advance(Stage stage, float seconds) {
		// Whole frames until at least seconds have passed, so up to one step more than asked.
		for (float t = 0; t < seconds; t += STEP) {
			stage.act(STEP);
		}
	}

	/** Lets the sounds started so far end, with the game standing still, so that a voice line finds a free source. */
	static void quiet() throws InterruptedException {
		Thread.sleep(1100);
	}

	static void tap(Actor actor) {
		// The actor's centre, in stage coordinates.
		Vector2 at = actor.localToStageCoordinates(new Vector2(actor.getWidth() / 2, actor.getHeight() / 2));
		touch(actor.getStage(), at.x, at.y, 0);
	}

	/** A touch at a place of the stage, dragged dx to the right before it is lifted. */
	static void touch(Stage stage, float x, float y, float dx) {
		// Stage.touchDown takes screen coordinates, so both points are converted; pointer and
		// button are 0.
		Vector2 down = stage.stageToScreenCoordinates(new Vector2(x, y));
		Vector2 up = stage.stageToScreenCoordinates(new Vector2(x + dx, y));
		stage.touchDown((int) down.x, (int) down.y, 0, 0);
		if (dx != 0) {
			stage.touchDragged((int) up.x, (int) up.y, 0);
		}
		stage.touchUp((int) up.x, (int) up.y, 0, 0);
	}

	/**
	 * Depth first in child order: a match comes before its descendants, and every group is
	 * searched whether or not it matches.
	 */
	static <T> Array<T> find(Group group, Class<T> type) {
		Array<T> found = new Array<T>();
		for (Actor actor : group.getChildren()) {
			if (type.isInstance(actor)) {
				found.add(type.cast(actor));
			}
			if (actor instanceof Group) {
				found.addAll(find((Group) actor, type));
			}
		}
		return found;
	}
}
