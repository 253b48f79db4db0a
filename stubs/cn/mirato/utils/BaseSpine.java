// Stands in for the maker's BaseSpine: a Spine skeleton as an actor, placed at the actor's position.
package cn.mirato.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.graphics.g2d.Batch;
import com.badlogic.gdx.graphics.g2d.TextureAtlas;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.esotericsoftware.spine.AnimationState;
import com.esotericsoftware.spine.AnimationState.AnimationStateAdapter;
import com.esotericsoftware.spine.AnimationState.TrackEntry;
import com.esotericsoftware.spine.AnimationStateData;
import com.esotericsoftware.spine.Skeleton;
import com.esotericsoftware.spine.SkeletonData;
import com.esotericsoftware.spine.SkeletonJson;
import com.esotericsoftware.spine.SkeletonRenderer;

public class BaseSpine extends Actor {
	private static final SkeletonRenderer renderer = new SkeletonRenderer();
	private final Skeleton skeleton;
	private final AnimationState state;

	/** Decoration: it takes no taps unless made touchable. */
	public BaseSpine(String atlasPath) {
		TextureAtlas atlas = Resource.getResource().get(atlasPath);
		SkeletonData data = new SkeletonJson(atlas).readSkeletonData(Gdx.files.internal(atlasPath.replace(".atlas", ".json")));
		skeleton = new Skeleton(data);
		skeleton.updateWorldTransform();
		state = new AnimationState(new AnimationStateData(data));
		setSize(data.getWidth(), data.getHeight());
		setTouchable(Touchable.disabled);
	}

	public Skeleton getSkeleton() {
		return skeleton;
	}

	public void setSkin(String name) {
		skeleton.setSkin(name);
		skeleton.setSlotsToSetupPose();
	}

	public void playAnim(String name, boolean loop) {
		state.setAnimation(0, name, loop);
	}

	/** Runs next once, when the animation first completes. */
	public void playAnim(String name, boolean loop, final Runnable next) {
		state.setAnimation(0, name, loop).setListener(new AnimationStateAdapter() {
			private boolean done;

			@Override
			public void complete(TrackEntry entry) {
				if (!done) {
					done = true;
					next.run();
				}
			}
		});
	}

	public Runnable animRun(final String name, final boolean loop) {
		return new Runnable() {
			@Override
			public void run() {
				playAnim(name, loop);
			}
		};
	}

	public Runnable animRun(final String name, final boolean loop, final Runnable next) {
		return new Runnable() {
			@Override
			public void run() {
				playAnim(name, loop, next);
			}
		};
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		state.update(delta);
		state.apply(skeleton);
		skeleton.setPosition(getX(), getY());
		skeleton.updateWorldTransform();
	}

	@Override
	public void draw(Batch batch, float parentAlpha) {
		skeleton.getColor().set(getColor());
		skeleton.getColor().a *= parentAlpha;
		renderer.draw(batch, skeleton);
	}
}
