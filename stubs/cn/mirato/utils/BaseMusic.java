// Stands in for the maker's BaseMusic: a voice line played once, stopped with its stage.
package cn.mirato.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;

public class BaseMusic {
	private final Music music;

	public BaseMusic(BaseStage stage, String path) {
		music = Gdx.audio.newMusic(Gdx.files.internal(path));
		stage.addAudio(music);
	}

	public void play(final Runnable onComplete) {
		music.setOnCompletionListener(new Music.OnCompletionListener() {
			@Override
			public void onCompletion(Music ended) {
				onComplete.run();
			}
		});
		music.play();
	}
}
