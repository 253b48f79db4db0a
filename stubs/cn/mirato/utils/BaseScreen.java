// Stands in for the maker's BaseScreen: shows its own stage, or runs a chapter's stages one after another.
package cn.mirato.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Screen;
import com.badlogic.gdx.utils.ScreenUtils;

public class BaseScreen implements Screen {
	private static BaseScreen screen;
	private final BaseStage home;
	private BaseStage stage;
	private BaseChapter chapter;
	private int index;

	public BaseScreen(BaseStage home) {
		this.home = home;
		screen = this;
	}

	public static BaseScreen getScreen() {
		return screen;
	}

	public void setChapter(BaseChapter chapter) {
		home.stopAudio();
		this.chapter = chapter;
		index = 0;
		begin(chapter.build(index));
	}

	void next() {
		index++;
		if (index < chapter.size()) {
			begin(chapter.build(index));
		} else {
			begin(home);
		}
	}

	private void begin(BaseStage next) {
		stage = next;
		stage.asyncLoad();
		stage.show();
		stage.getViewport().update(Gdx.graphics.getWidth(), Gdx.graphics.getHeight(), true);
		Gdx.input.setInputProcessor(stage);
	}

	@Override
	public void show() {
		begin(home);
	}

	@Override
	public void render(float delta) {
		ScreenUtils.clear(0, 0, 0, 1);
		stage.act(delta);
		stage.draw();
	}

	@Override
	public void resize(int width, int height) {
		stage.getViewport().update(width, height, true);
	}

	@Override
	public void pause() {
	}

	@Override
	public void resume() {
	}

	@Override
	public void hide() {
	}

	@Override
	public void dispose() {
	}
}
