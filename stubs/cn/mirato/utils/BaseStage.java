// Stands in for the maker's BaseStage: a 1280x720 stage that the screen runs, owning its music and sounds.
package cn.mirato.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.audio.Music;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.utils.Array;
import com.badlogic.gdx.utils.Disposable;
import com.badlogic.gdx.utils.viewport.FitViewport;

public class BaseStage extends Stage {
	private final String gameId;
	private final Array<Disposable> audio = new Array<Disposable>();

	public BaseStage(String gameId) {
		this(gameId, 1280, 720);
	}

	protected BaseStage(String gameId, float width, float height) {
		super(new FitViewport(width, height));
		this.gameId = gameId;
	}

	public String getGameId() {
		return gameId;
	}

	public void asyncLoad() {
	}

	public void show() {
	}

	public void playBgm(String path) {
		Music music = Gdx.audio.newMusic(Gdx.files.internal(path));
		music.setLooping(true);
		music.play();
		addAudio(music);
	}

	public void setWrong(String id) {
		((BaseGame) Gdx.app.getApplicationListener()).event.onWrong(id);
	}

	/** Ends the stage on the next frame, outside whatever is running now, and lets the screen go on. */
	public Runnable getOnFinish() {
		return new Runnable() {
			@Override
			public void run() {
				Gdx.app.postRunnable(new Runnable() {
					@Override
					public void run() {
						dispose();
						BaseScreen.getScreen().next();
					}
				});
			}
		};
	}

	void addAudio(Disposable sound) {
		audio.add(sound);
	}

	void stopAudio() {
		for (Disposable sound : audio) {
			sound.dispose();
		}
		audio.clear();
	}

	@Override
	public void dispose() {
		stopAudio();
		super.dispose();
	}
}
