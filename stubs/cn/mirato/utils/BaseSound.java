// Stands in for the maker's BaseSound: a stage's named sound effects, stopped with the stage.
package cn.mirato.utils;

import com.badlogic.gdx.audio.Sound;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.ObjectMap;
import com.badlogic.gdx.utils.TimeUtils;

public class BaseSound implements Disposable {
	private final float volume;
	private final ObjectMap<String, Effect> effects = new ObjectMap<String, Effect>();

	public BaseSound(BaseStage stage, float volume) {
		this.volume = volume;
		stage.addAudio(this);
	}

	public void add(String name, String path) {
		add(name, path, volume, 0);
	}

	public void add(String name, String path, float volume, float interval) {
		effects.put(name, new Effect((Sound) Resource.getResource().get(path), volume, interval));
	}

	/** Skipped while fewer than the effect's interval seconds have passed since it last started. */
	public void play(String name, boolean loop) {
		Effect effect = effects.get(name);
		long now = TimeUtils.millis();
		if (now - effect.started < effect.interval * 1000) {
			return;
		}
		effect.started = now;
		if (loop) {
			effect.sound.loop(effect.volume);
		} else {
			effect.sound.play(effect.volume);
		}
	}

	public void stop(String name) {
		effects.get(name).sound.stop();
	}

	@Override
	public void dispose() {
		for (Effect effect : effects.values()) {
			effect.sound.stop();
		}
	}

	private static class Effect {
		final Sound sound;
		final float volume, interval;
		long started;

		Effect(Sound sound, float volume, float interval) {
			this.sound = sound;
			this.volume = volume;
			this.interval = interval;
		}
	}
}
