// Stands in for the maker's BoneBindAction: keeps an actor on a Spine bone.
package cn.mirato.actions;

import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Action;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.esotericsoftware.spine.Bone;

public class BoneBindAction extends Action {
	private final Vector2 position = new Vector2();
	private Bone bone;
	private Group space;
	private int align;
	private boolean forever;

	/** space is the group the bone's skeleton is placed in. */
	public static BoneBindAction create(Bone bone, Group space, int align, boolean forever) {
		BoneBindAction action = new BoneBindAction();
		action.bone = bone;
		action.space = space;
		action.align = align;
		action.forever = forever;
		return action;
	}

	@Override
	public boolean act(float delta) {
		space.localToStageCoordinates(position.set(bone.getWorldX(), bone.getWorldY()));
		target.getParent().stageToLocalCoordinates(position);
		target.setPosition(position.x, position.y, align);
		return !forever;
	}
}
