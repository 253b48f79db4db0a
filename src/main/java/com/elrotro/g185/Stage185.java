/*
 * Runs a timed matching round on a 4×4 grid of sixteen pictures, eight of each of two kinds, where
 * the player taps two pictures of the current target kind whose numbers add up to 7. asyncLoad
 * builds the scene and deals the shuffled pictures on top of hidden tiles of a rabbit image. show
 * starts the music and unlocks input once the opening voice ends, and act drives a 120-second
 * countdown through updateTime. The click listener keeps the first tap in lastPic and judges the
 * second; a match uncovers the two tiles beneath, and after four matches gameIndex moves to the
 * other kind. Mistakes go through wrongOperation, and the round ends on the eighth match or at
 * zero seconds, with getScore choosing the closing voice.
 */
package com.elrotro.g185;

import cn.mirato.actions.BoneBindAction;
import cn.mirato.utils.Base;
import cn.mirato.utils.BaseGroup;
import cn.mirato.utils.BaseImage;
import cn.mirato.utils.BaseMusic;
import cn.mirato.utils.BaseSound;
import cn.mirato.utils.BaseSpine;
import cn.mirato.utils.BaseStage;
import cn.mirato.utils.Resource;
import cn.mirato.utils.TimeListener;

import com.badlogic.gdx.graphics.Color;
import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.graphics.g2d.TextureRegion;
import com.badlogic.gdx.math.MathUtils;
import com.badlogic.gdx.math.Vector2;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.InputEvent;
import com.badlogic.gdx.scenes.scene2d.InputListener;
import com.badlogic.gdx.scenes.scene2d.Touchable;
import com.badlogic.gdx.scenes.scene2d.actions.Actions;
import com.badlogic.gdx.scenes.scene2d.utils.ClickListener;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.elrotro.UI.GameBar;
import com.elrotro.particleutil.CCParticleActor;
import com.elrotro.widget.Prompt;
import com.elrotro.widget.Ribbon;
import com.elrotro.widget.SpineGroup;

public class Stage185 extends BaseStage {
	private BaseGroup bg, target, timeBank;
	private BaseImage bg1, targetFruit, targetNum, hundred, ten, one;
	private Actor board;
	private SpineGroup bigPic;
	private BaseSpine animal, cbk, bk1;
	private CCParticleActor ccBk1, ccCbk;
	private BaseSound sound;
	private GameBar bar;
	private BaseMusic begin;
	/**
	 * The sixteen grid pictures, shuffled once in asyncLoad; index i sits at the same grid cell as
	 * piece[i], so a matched picture's index also names the tile to uncover.
	 */
	private Array<Picture> pic = new Array<Picture>(16);
	/**
	 * rightTime counts matches (eight ends the round), wrongTime counts all mistakes for the
	 * score, currentWrongTime counts mistakes since the last match or hint, gameIndex picks the
	 * active entry of games, and time holds the seconds left.
	 */
	private int rightTime = 0, wrongTime = 0, currentWrongTime = 0, gameIndex = 0, time = 120;
	private BaseImage[] piece;
	/**
	 * isStart gates the countdown and is cleared once the round ends; is20 makes the
	 * under-20-seconds warning start only once.
	 */
	private boolean isStart = false, is20 = false;
	/**
	 * Seconds gathered since the last countdown tick; updateTime ticks when it reaches 1.
	 */
	private float deltaTime = 0;
	private String[] numPath = new String[] { "ch3/g185/img/num/num0.png",
			"ch3/g185/img/num/num1.png", "ch3/g185/img/num/num2.png",
			"ch3/g185/img/num/num3.png", "ch3/g185/img/num/num4.png",
			"ch3/g185/img/num/num5.png", "ch3/g185/img/num/num6.png",
			"ch3/g185/img/num/num7.png", "ch3/g185/img/num/num8.png",
			"ch3/g185/img/num/num9.png", };
	/**
	 * Each entry holds the kind's name, which is compared with a picture's getName, then the
	 * target's image path and the target's number image path.
	 */
	private Array<String[]> games = new Array<String[]>(2);
	private String[] path1, path2;
	/**
	 * First picture of a pair still waiting for its partner, or null when nothing is selected.
	 */
	private Picture lastPic;
	private TimeListener timeListener;
	// 图片点击
	private ClickListener click = new ClickListener() {
		// Only the first pointer's clicks count. A picture of the wrong kind is a mistake at once;
		// otherwise the first tap selects it and the second decides the pair.
		@Override
		public void clicked(InputEvent event, float x, float y) {
			if (event.getPointer() <= 0) {
				sound.play("click", false);
				timeListener.reset();
				final Picture temp = (Picture) event.getListenerActor();
				if (temp.getName().equals(games.get(gameIndex)[0])) {
					// 如果是第一个点击的
					if (lastPic == null) {
						// Selecting marks the picture with the reused bk1 spine and ccBk1
						// particles at its center; both come off again when the pair is decided or
						// the selection is dropped.
						timeListener.reStart();
						lastPic = temp;
						temp.addAction(Actions.sequence(
								Actions.scaleTo(1.1f, 1.1f, 0.1f),
								Actions.scaleTo(1f, 1f, 0.1f)));
						bk1.setPosition(temp.getX(Align.center), temp.getY(Align.center));
						bk1.playAnim("idle", true);
						bg.addActor(bk1);

						ccBk1.setPosition(temp.getX(Align.center), temp.getY(Align.center));
						bg.addActor(ccBk1);
					}
					// 如果是第二个点击的
					else {
						// lastPic is cleared before the pair is judged, so whatever the outcome,
						// the next tap starts a new pair.
						final Picture tempLastPic = lastPic;
						lastPic = null;
						if (tempLastPic != temp) {
							sound.stop("prompt");
							bk1.remove();
							ccBk1.remove();
							// Each kind holds the numbers 1 to 6 plus one extra pair, so its eight
							// pictures form four pairs that each sum to 7, for example 2 + 5.
							if (tempLastPic.getNum() + temp.getNum() == 7) {
								sound.stop("right");
								sound.play("right", false);
								rightTime++;
								bar.addTimes(true);
								// A match breaks the streak of mistakes, so the hint in
								// wrongOperation needs three more in a row.
								currentWrongTime = 0;
								// MathUtils.random(2) is 0, 1 or 2, so one of right0, right1 or
								// right2 plays before returning to a looping idle.
								animal.playAnim("right" + MathUtils.random(2),
										false, animal.animRun("idle", true));

								// ccCbk stays in bg only until cbk's right animation finishes, and
								// then cbk settles on idle.
								cbk.playAnim("right", false,
										cbk.animRun("right", false, new Runnable() {
											@Override
											public void run() {
												cbk.playAnim("idle", false);
												ccCbk.remove();
											}
										}));
								bg.addActor(ccCbk);

								// Disabling both pictures stops them being selected again once
								// matched; wrongOperation's hint search also skips them for this
								// reason.
								tempLastPic.setTouchable(Touchable.disabled);
								temp.setTouchable(Touchable.disabled);

								temp.addAction(Actions.sequence(
										Actions.scaleTo(1.1f, 1.1f, 0.1f),
										Actions.scaleTo(1f, 1f, 0.1f)));

								CCParticleActor star1 = new CCParticleActor(
										"ch3/g185/anim/yes.plist");
								star1.setPosition(temp.getX(Align.center), temp.getY(Align.center));
								star1.setAutoRemoveOnFinish(true);
								bg.addActor(star1);
								CCParticleActor star2 = new CCParticleActor(
										"ch3/g185/anim/yes.plist");
								star2.setPosition(temp.getX(Align.center), temp.getY(Align.center));
								star2.setAutoRemoveOnFinish(true);
								bg.addActor(star2);

								// After half a second both pictures shrink to zero width while the
								// tiles in their cells widen from zero, so the two rabbit tiles
								// show where the pictures were.
								bg.addAction(Actions.delay(0.5f,
										Actions.run(new Runnable() {
											@Override
											public void run() {
												int i;
												tempLastPic.addAction(Actions
														.scaleTo(0, 1, 0.2f));
												temp.addAction(Actions.scaleTo(
														0, 1, 0.2f));

												for (i = 0; i < pic.size; i++) {
													if (pic.get(i) == temp) {
														piece[i].addAction(Actions
																.delay(0.2f,
																		Actions.scaleTo(
																				1,
																				1,
																				0.2f)));
														break;
													}
												}
												for (i = 0; i < pic.size; i++) {
													if (pic.get(i) == tempLastPic) {
														piece[i].addAction(Actions
																.delay(0.2f,
																		Actions.scaleTo(
																				1,
																				1,
																				0.2f)));
														break;
													}
												}
											}
										})));

								// The eighth match ends the round early: the countdown stops, the
								// warning sound and the pulsing timer stop, and all input is
								// locked before the finale.
								if (rightTime == 8) {
									isStart = false;
									sound.stop("hurry");
									timeBank.clearActions();
									for (int i = 0; i < pic.size; i++) {
										pic.get(i).setTouchable(
												Touchable.disabled);
									}
									board.setTouchable(Touchable.disabled);
									// One second later the full picture spine covers the grid, and
									// two seconds after that the success or lose voice plays; it
									// passes getOnFinish to play.
									bg.addAction(Actions.delay(1,
											Actions.run(new Runnable() {
												@Override
												public void run() {
													bg.addActor(bigPic);
													bigPic.playAnim(
															"idle",
															true,
															bigPic.animRun(
																	"idle",
																	false));

													CCParticleActor ccPic = new CCParticleActor(
															"ch3/g185/anim/star.plist");
													ccPic.setPosition(
															bigPic.getX(Align.center),
															bigPic.getY(Align.center));
													bg.addActor(ccPic);

													bg.addAction(Actions.delay(2,Actions.run(new Runnable() {
														@Override
														public void run() {
															// A score of 80 or more counts as success; for
															// example 8 matches and 4 mistakes give 96 - 8 + 4 =
															// 92.
															if (getScore() >= 80) {
																Ribbon.show(Stage185.this);
																new BaseMusic(
																		Stage185.this,
																		"ch3/g185/sound/lvo_success.mp3")
																		.play(getOnFinish());
															} else {
																new BaseMusic(
																		Stage185.this,
																		"ch3/g185/sound/lvo_lose.mp3")
																		.play(getOnFinish());
															}
														}
													})));
												}
											})));
								} else {
									timeListener.reStart();
								}

								// The fourth match clears the first kind, so gameIndex moves to
								// the second entry of games. The target swaps its images
								// while it is scaled down and faded.
								if (rightTime == 4) {
									gameIndex++;
									target.addAction(Actions.sequence(Actions
											.parallel(Actions.scaleTo(0.5f,
													0.5f, 0.2f), Actions.fadeOut(
													0.2f)), Actions
											.run(new Runnable() {
												@Override
												public void run() {
													// With the target faded out, its two images switch
													// to the new kind's paths and are placed again with
													// the same anchors as in asyncLoad.
													targetFruit
															.setDrawable(games
																	.get(gameIndex)[1]);
													targetNum
															.setDrawable(games
																	.get(gameIndex)[2]);
													Base.setPosInt(
															targetFruit,
															10,
															target.getHeight() / 2,
															Align.left);
													Base.setPosInt(
															targetNum,
															340,
															target.getHeight() / 2,
															Align.right);
												}
											}),
											Actions.parallel(Actions.sequence(
													Actions.scaleTo(1.2f, 1.2f,
															0.1f),
													Actions.scaleTo(1f, 1f,
															0.1f),
													Actions.scaleTo(1.2f, 1.2f,
															0.1f),
													Actions.scaleTo(1f, 1f,
															0.1f)), Actions
													.fadeIn(0.2f))));
								}
							} else {
								// A pair of the right kind whose numbers do not sum to 7 counts as
								// a mistake.
								wrongOperation(temp);
							}
						} else {
							// Tapping the selected picture a second time just drops the selection,
							// with no penalty.
							timeListener.reStart();
							bk1.remove();
							ccBk1.remove();
						}
					}
				} else {
					// A picture of the kind that is not being targeted counts as a mistake even as
					// the first tap of a pair.
					wrongOperation(temp);
				}
			}
		}
	};
	// 拖动提示
	private InputListener drag = new InputListener() {
		// Leaves a short particle trail under the finger anywhere on bg; touches from extra
		// pointers are refused, so only the first finger gets one.
		@Override
		public boolean touchDown(InputEvent event, float x, float y,
				int pointer, int button) {
			if (pointer > 0)
				return false;
			// bg sits at (0, 0), so these stage coordinates also place the particle correctly
			// inside bg.
			Vector2 v = event.getListenerActor().localToStageCoordinates(
					new Vector2(x, y));
			CCParticleActor tempDrag = new CCParticleActor(
					"ch3/g185/anim/drag.plist");
			tempDrag.setAutoRemoveOnFinish(true);
			tempDrag.set_duration(0.2f);
			tempDrag.setPosition(v.x, v.y);
			bg.addActor(tempDrag);
			// Returning true claims the touch, which is what makes touchDragged reach this
			// listener for the same pointer.
			return true;
		}

		@Override
		public void touchDragged(InputEvent event, float x, float y, int pointer) {
			Vector2 v = event.getListenerActor().localToStageCoordinates(
					new Vector2(x, y));
			CCParticleActor tempDrag = new CCParticleActor(
					"ch3/g185/anim/drag.plist");
			tempDrag.setAutoRemoveOnFinish(true);
			tempDrag.set_duration(0.2f);
			tempDrag.setPosition(v.x, v.y);
			bg.addActor(tempDrag);
		}
	};
	// 正中间点击提示
	private ClickListener prompt = new ClickListener() {
		// Tapping the invisible board replays the reminder at once through timeListener.timeUp,
		// which plays the prompt voice and pulses the target, then restarts the listener.
		@Override
		public void clicked(InputEvent event, float x, float y) {
			if (event.getPointer() <= 0) {
				sound.play("click", false);
				timeListener.timeUp();
				timeListener.reStart();
				sound.play("prompt", false);
			}
		}
	};
	/**
	 * Built when the field is initialised, during construction and before asyncLoad, so the rabbit
	 * texture must already be loaded in Resource; it is cut into 129-pixel squares, one per grid
	 * cell.
	 */
	private TextureRegion[][] tiles = TextureRegion.split(
			(Texture) Resource.getResource().get("ch3/g185/img/rabbit.png"),
			129, 129);

	public Stage185(String name) {
		super(name);
	}

	/**
	 * Builds the whole scene; every picture and the board stay untouchable until show's opening
	 * voice finishes.
	 */
	public void asyncLoad() {
		games.add(new String[] { "cookies", "ch3/g185/img/cookies.png",
				"ch3/g185/img/seven_1.png" });
		games.add(new String[] { "candies", "ch3/g185/img/candies.png",
				"ch3/g185/img/seven_2.png" });
		// Shuffling decides at random which kind is targeted first; the second entry follows after
		// four matches.
		games.shuffle();

		sound = new BaseSound(this, 0.5f);
		sound.add("prompt", "ch3/g185/sound/svo_prompt.mp3", 1, 4);
		sound.add("praise", "ch3/g185/sound/svo_praise.mp3", 1, 5);
		sound.add("encourage", "ch3/g185/sound/svo_encourage.mp3", 1, 5);
		sound.add("right", "ch3/g185/sound/sfx_right.mp3");
		sound.add("wrong", "ch3/g185/sound/sfx_wrong.mp3", 1, 1);
		sound.add("click", "ch3/g185/sound/sfx_click.mp3");
		sound.add("time1", "ch3/g185/sound/sfx_daojishi1.mp3");
		sound.add("time2", "ch3/g185/sound/sfx_daojishi1_1.mp3");
		sound.add("hurry", "ch3/g185/sound/sfx_diaoshu20miao.mp3");
		sound.add("timeup", "ch3/g185/sound/svo_timeUp.mp3");

		// Each click resets this listener, and the first tap of a pair and the end of a pair
		// restart it. Its timeUp replays the prompt voice and pulses the target.
		timeListener = new TimeListener(8) {
			@Override
			public void timeUp() {
				timeListener.reStart();
				sound.play("prompt", false);
				target.addAction(Actions.delay(0.5f, Actions.sequence(
						Actions.scaleTo(1.2f, 1.2f, 0.1f),
						Actions.scaleTo(1f, 1f, 0.1f), Actions.scaleTo(1.2f,
								1.2f, 0.1f), Actions.scaleTo(1f, 1f, 0.1f))));
			}
		};
		addActor(timeListener);

		bg = new BaseGroup("ch3/g185/img/bg3.png");
		bg.setPosition(0, 0);
		addActor(bg);

		bar = new GameBar(this, 0, 8);
		addActor(bar);

		bg.addListener(drag);

		animal = new BaseSpine("ch3/g185/anim/rabbit.atlas");
		animal.setPosition(1005, 0);
		animal.playAnim("idle", true);
		bg.addActor(animal);
		animal.toBack();

		bg1 = new BaseImage("ch3/g185/img/bg3_1.png");
		bg1.setPosition(0, 0);
		bg.addActor(bg1);
		bg1.toBack();

		board = new Actor();
		board.setSize(392, 330);
		board.setPosition(866, 53);
		// The board covers an area of 392 by 330 at (866, 53) and only takes taps while the round
		// is running.
		board.setTouchable(Touchable.disabled);
		bg.addActor(board);
		board.addListener(prompt);

		cbk = new BaseSpine("ch3/g185/anim/cbk.atlas");
		cbk.setSkin(getGameId());
		cbk.playAnim("idle", false);
		cbk.setPosition(1065, 510);
		bg.addActor(cbk);

		// The target card starts at half scale and fully transparent; show brings it in later.
		// BoneBindAction ties it to cbk's bone2.
		target = new BaseGroup();
		target.setSize(350, 120);
		target.setOrigin(Align.center);
		target.setScale(0.5f);
		target.setColor(1f, 1f, 1f, 0);
		bg.addActor(target);
		target.addAction(BoneBindAction.create(
				cbk.getSkeleton().findBone("bone2"), cbk.getParent(),
				Align.center, true));

		// Fills the target from the kind chosen by the shuffle, because gameIndex is still 0 here.
		targetFruit = new BaseImage(games.get(gameIndex)[1]);
		Base.setPosInt(targetFruit, 10, target.getHeight() / 2, Align.left);
		target.addActor(targetFruit);
		targetNum = new BaseImage(games.get(gameIndex)[2]);
		Base.setPosInt(targetNum, 340, target.getHeight() / 2, Align.right);
		target.addActor(targetNum);

		bigPic = new SpineGroup("ch3/g185/anim/zhaopian.atlas");
		bigPic.getSpine().setSkin(getGameId());
		bigPic.setSizeToSpine();
		bigPic.setPosition(182, 98);

		piece = new BaseImage[16];
		for (int i = 0; i < piece.length; i++) {
			// TextureRegion.split returns rows from the top of the image, but y grows upward here.
			// Grid row 0 sits at y = 98, the bottom, so it takes texture row 3. For example, i = 5
			// is at (311, 227) and uses tiles[2][1].
			piece[i] = new BaseImage(tiles[3 - (i / 4)][i % 4]);
			piece[i].setPosition((i % 4) * 129 + 182, (i / 4) * 129 + 98);
			// Tiles start at zero width and are widened to full size one by one as the pictures
			// above them are matched.
			piece[i].setScale(0, 1);
			piece[i].setOrigin(Align.center);
			bg.addActor(piece[i]);
		}

		path1 = new String[] { "ch3/g185/img/cookies_one.png",
				"ch3/g185/img/cookies_two.png",
				"ch3/g185/img/cookies_three.png",
				"ch3/g185/img/cookies_four.png",
				"ch3/g185/img/cookies_five.png",
				"ch3/g185/img/cookies_six.png", };

		path2 = new String[] { "ch3/g185/img/candies_one.png",
				"ch3/g185/img/candies_two.png",
				"ch3/g185/img/candies_three.png",
				"ch3/g185/img/candies_four.png",
				"ch3/g185/img/candies_five.png",
				"ch3/g185/img/candies_six.png", };

		// MathUtils.random(5) is 0 to 5 inclusive; the extra pair is image tempIndex and image 5 -
		// tempIndex, so their numbers sum to 7. For example, tempIndex 1 adds "two" and "five",
		// numbers 2 and 5.
		int tempIndex1 = MathUtils.random(5);
		int[] pathIndex1 = new int[] { 0, 1, 2, 3, 4, 5, tempIndex1,
				5 - tempIndex1 };
		int tempIndex2 = MathUtils.random(5);
		int[] pathIndex2 = new int[] { 0, 1, 2, 3, 4, 5, tempIndex2,
				5 - tempIndex2 };
		for (int i = 0; i < 16; i++) {
			if (i < 8) {
				pic.add(new Picture(path1[pathIndex1[i]], "cookies",
						pathIndex1[i] + 1));
			} else {
				pic.add(new Picture(path2[pathIndex2[i - 8]], "candies",
						pathIndex2[i - 8] + 1));
			}
		}
		// Shuffling mixes both kinds over the grid; the loop below then places picture i in the
		// same cell as piece[i].
		pic.shuffle();
		for (int i = 0; i < pic.size; i++) {
			pic.get(i).setOrigin(Align.center);
			pic.get(i).setPosition(i % 4 * 129 + 182, i / 4 * 129 + 98);
			// Pictures are added after the tiles, so they are drawn on top and hide them until
			// matched.
			pic.get(i).setTouchable(Touchable.disabled);
			bg.addActor(pic.get(i));
			pic.get(i).addListener(click);
		}

		// Created once and reused for every selection: bk1 and ccBk1 mark the selected picture,
		// and ccCbk plays at cbk during a match.
		bk1 = new BaseSpine("ch3/g185/anim/bk.atlas");
		ccBk1 = new CCParticleActor("ch3/g185/anim/cc_bk.plist");
		ccCbk = new CCParticleActor("ch3/g185/anim/cc_cbk.plist");
		ccCbk.setPosition(cbk.getX(), cbk.getY());

		timeBank = new BaseGroup();
		timeBank.setSize(80, 28);
		timeBank.setOrigin(Align.center);
		timeBank.setPosition(1025, 682);
		bg.addActor(timeBank);

		// Three digit images show time; 120 gives indices 1, 2 and 0. The digit math assumes time
		// stays between 0 and 999.
		hundred = new BaseImage(numPath[time / 100]);
		ten = new BaseImage(numPath[(time % 100) / 10]);
		one = new BaseImage(numPath[time % 10]);
		Base.setPosInt(hundred, 0, 0, Align.center);
		Base.setPosInt(ten, 40, 0, Align.center);
		Base.setPosInt(one, 80, 0, Align.center);
		timeBank.addActor(hundred);
		timeBank.addActor(ten);
		timeBank.addActor(one);
	}

	@Override
	public void act(float delta) {
		super.act(delta);
		// The countdown advances on every frame after the actors act, but it only moves while
		// isStart is set.
		updateTime(delta);
	}

	public void show() {
		playBgm("ch3/g185/sound/bgm_ch3.mp3");
		begin = new BaseMusic(this, "ch3/g185/sound/lvo_begin.mp3");
		// The timer, the reminder listener and all input start only when the opening voice ends,
		// so taps made during it are ignored.
		begin.play(new Runnable() {
			@Override
			public void run() {
				isStart = true;
				timeListener.reStart();
				for (int i = 0; i < pic.size; i++) {
					pic.get(i).setTouchable(Touchable.enabled);
				}
				board.setTouchable(Touchable.enabled);
			}
		});
		// After one second the target fades in while pulsing twice from its initial half scale.
		target.addAction(Actions.delay(1, Actions.parallel(Actions.sequence(
				Actions.scaleTo(1.2f, 1.2f, 0.1f),
				Actions.scaleTo(1f, 1f, 0.1f), Actions.scaleTo(1.2f, 1.2f, 0.1f),
				Actions.scaleTo(1f, 1f, 0.1f)), Actions.fadeIn(0.2f))));
	}

	/**
	 * Handles every mistake: it takes time off, clears any selection, counts the mistake, and
	 * gives a hint on the third mistake in a row.
	 */
	private void wrongOperation(Picture temp) {
		// 扣除时间
		if (time > 5) {
			// Setting deltaTime to 1 makes the next updateTime tick at once, which redraws the
			// digits and takes another second. For example, 30 becomes 26 and then 25 on the next
			// frame; at 5 or less, time drops to 1 and the next tick reaches 0.
			time -= 4;
			deltaTime = 1;
		} else {
			time = 1;
			deltaTime = 1;
		}
		sound.play("wrong", false);
		timeListener.reStart();
		lastPic = null;
		bk1.remove();
		ccBk1.remove();
		wrongTime++;
		currentWrongTime++;
		// On the third consecutive mistake the counter goes back to zero and hands appear over one
		// matching pair.
		if (currentWrongTime == 3) {
			currentWrongTime = 0;
			// which1 is the first still-enabled picture of the current kind, and which2 is the
			// first enabled one whose number adds to 7 with it. A number can't pair with itself,
			// since 7 is odd.
			int i, which1 = -1, which2 = -1, num = 0;
			for (i = 0; i < pic.size; i++) {
				if (pic.get(i).getName().equals(games.get(gameIndex)[0])
						&& pic.get(i).getTouchable() == Touchable.enabled) {
					which1 = i;
					num = pic.get(i).getNum();
					break;
				}
			}
			for (i = 0; i < pic.size; i++) {
				if (pic.get(i).getName().equals(games.get(gameIndex)[0])
						&& pic.get(i).getTouchable() == Touchable.enabled
						&& (pic.get(i).getNum() + num) == 7) {
					which2 = i;
					break;
				}
			}
			bg.addActor(new Prompt(Prompt.PromptType.click, new Vector2(pic
					.get(which1).getX(Align.center), pic.get(which1).getY(Align.center))));

			bg.addActor(new Prompt(Prompt.PromptType.click, new Vector2(pic
					.get(which2).getX(Align.center), pic.get(which2).getY(Align.center))));
		}
		
		setWrong("ma_sub003");
		sound.play("encourage", false);
		cbk.playAnim("wrong", false, cbk.animRun("idle", false));
		animal.playAnim("wrong" + MathUtils.random(1), false,
				animal.animRun("idle", true));
		temp.addAction(Actions.sequence(Actions.rotateTo(-10, 0.1f),
				Actions.rotateTo(10, 0.1f), Actions.rotateTo(-10, 0.1f),
				Actions.rotateTo(0, 0.1f)));
	}

	/**
	 * Counts whole seconds from the frame deltas, plays a tick sound on each, and ends the round
	 * when time reaches 0.
	 */
	private void updateTime(float delta) {
		if (isStart) {
			deltaTime += delta;
			// deltaTime is reset to 0 rather than reduced by 1, so each tick begins a fresh
			// second.
			if (deltaTime >= 1) {
				deltaTime = 0;
				time--;
				if (time > 20) {
					sound.play("time1", false);
				} else {
					sound.play("time2", false);
				}
				// Reaching 20 seconds or less starts a looping hurry sound and an endless pulse on
				// the timer, once per round.
				if (!is20 && time <= 20) {
					is20 = true;
					sound.play("hurry", true);
					timeBank.addAction(Actions.forever(Actions.repeat(
							1,
							Actions.sequence(
									Actions.scaleTo(1.2f, 1.2f, 0.1f),
									Actions.scaleTo(1f, 1f, 0.1f)))));
				}
				// The digits are rebuilt on every tick; for example 19 gives indices 0, 1 and 9.
				hundred.setDrawable(numPath[time / 100]);
				ten.setDrawable(numPath[(time % 100) / 10]);
				one.setDrawable(numPath[time % 10]);
				Base.setPosInt(hundred, 0, 0, Align.center);
				Base.setPosInt(ten, 40, 0, Align.center);
				Base.setPosInt(one, 80, 0, Align.center);
			}
			// Clearing isStart here means the time-up branch runs only once, and it never runs
			// after the eighth match, which also clears isStart.
			if (time == 0) {
				timeListener.reset();
				sound.stop("hurry");
				timeBank.clearActions();
				isStart = false;
				for (int i = 0; i < pic.size; i++) {
					pic.get(i).setTouchable(Touchable.disabled);
				}
				board.setTouchable(Touchable.disabled);
				sound.stop("prompt");
				sound.play("timeup", false);
				// A 1×1 image scaled to the stage size makes a full-screen overlay. Color(0) is
				// transparent black, and the alpha action darkens it to 0.2.
				BaseImage black = new BaseImage(1,1);
				black.setScale(getWidth(), getHeight());
				black.setColor(new Color(0));
				bg.addActor(black);
				black.addAction(Actions.alpha(0.2f, 0.2f));
				BaseSpine timeUp = new BaseSpine("ch3/g185/anim/time.atlas");
				timeUp.setPosition(getWidth()/2, getHeight()/2-50);
				timeUp.playAnim("in", false, timeUp.animRun("idle", true));
				bg.addActor(timeUp);
				// The same 80-point threshold as the early finish chooses between the time-up
				// success and lose voices.
				if (getScore()>=80) {
					Ribbon.show(Stage185.this);
					new BaseMusic(Stage185.this, "ch3/g185/sound/lvo_success_timeup.mp3")
					.play(getOnFinish());
				} else {
					new BaseMusic(Stage185.this, "ch3/g185/sound/lvo_lose_timeup.mp3")
					.play(getOnFinish());
				}
			}
		}
	}

	/**
	 * Each match is worth 12 points and each mistake costs 2, with 4 more for all eight matches,
	 * so a perfect round scores 8 × 12 + 4 = 100.
	 */
	public int getScore() {
		int score = rightTime * 12 - wrongTime * 2;
		if (rightTime == 8) {
			score += 4;
		}
		// Negative totals are clamped to 0; for example 2 matches and 15 mistakes give 24 - 30 =
		// -6, which becomes 0.
		if (score <= 0) {
			score = 0;
		}
		return score;
	}
}
