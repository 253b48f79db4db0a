/*
 * Plays one chapter's card game through Lesson: before each test the app starts, the chapter's
 * menu button is tapped, and the game stage is awaited with cards open, then the opening demo is
 * let run. Checks read the game only from the scene graph: touchable cards, the target image found
 * by texture, clock digits found by texture, and hints as Prompt actors. The game is driven with
 * simulated taps on the application thread. Subclasses give the chapter number, the asset folder,
 * the sum a matching pair adds to, the reported knowledge point, the demo pair count and the
 * expected stage names.
 */
package com.elrotro.l00ma013;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.Callable;

import cn.mirato.utils.BaseGroup;
import cn.mirato.utils.BaseImage;
import cn.mirato.utils.BaseSpine;
import cn.mirato.utils.Resource;

import com.badlogic.gdx.graphics.Texture;
import com.badlogic.gdx.scenes.scene2d.Actor;
import com.badlogic.gdx.scenes.scene2d.Group;
import com.badlogic.gdx.scenes.scene2d.Stage;
import com.badlogic.gdx.scenes.scene2d.ui.Image;
import com.badlogic.gdx.scenes.scene2d.utils.TextureRegionDrawable;
import com.badlogic.gdx.utils.Align;
import com.badlogic.gdx.utils.Array;
import com.elrotro.g183.Picture;
import com.elrotro.particleutil.CCParticleActor;
import com.elrotro.widget.Prompt;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/** One chapter's game, opened from the menu and played with taps. */
public abstract class GameTest {
	/**
	 * chapter picks the menu button (chapter - 1); sum is what the numbers of two matching cards
	 * add to; demoPairs is how many pairs the opening demo matches before play.
	 */
	private final int chapter, sum, demoPairs;
	/**
	 * dir is the folder the game's images are read from; point is the knowledge id each wrong tap
	 * must report; game is the game stage's class name, the last entry of way.
	 */
	private final String dir, point, game;
	/**
	 * The stage class names expected in turn after the menu, ending with the game.
	 */
	private final String[] way;
	protected final Lesson lesson = new Lesson();
	/**
	 * Set at the end of open(); null while open() is still waiting for the game.
	 */
	protected Stage stage;

	protected GameTest(int chapter, String dir, int sum, String point, int demoPairs, String... way) {
		this.chapter = chapter;
		this.dir = dir;
		this.sum = sum;
		this.point = point;
		this.demoPairs = demoPairs;
		this.way = way;
		this.game = way[way.length - 1];
	}

	@Before
	public void open() throws Exception {
		lesson.start();
		lesson.untilStage("Menu");
		// Button indexes start at 0, so chapter 1 taps the first BaseSpine of the menu.
		tapMenuButton(chapter - 1);
		// Polls until the game stage is current and at least one card takes taps; open(null) here
		// reads the current stage because stage is still null.
		lesson.until(new Callable<Boolean>() {
			@Override
			public Boolean call() {
				return Lesson.current().getClass().getSimpleName().equals(game) && open(null).size > 0;
			}
		});
		// Lets the game run seven seconds per demo pair: 7 seconds for chapter 1, none for
		// chapters 2 and 3.
		stage = lesson.call(new Callable<Stage>() {
			@Override
			public Stage call() {
				// The opening shows its demo pair, if any, before the child plays.
				Lesson.advance(Lesson.current(), demoPairs * 7);
				return Lesson.current();
			}
		});
	}

	@After
	public void close() throws Exception {
		// Exits the app and rethrows what its thread threw, so a crash there fails the test.
		lesson.stop();
	}

	@Test
	public void theGameIsPlayedToTheEndAndTheMenuIsBack() throws Exception {
		// Entry 0 of the recorded stages is the menu the chapter was opened from; the next ones
		// must match way exactly, e.g. BaseSplash, VideoStage, Stage183 for chapter 1.
		assertEquals(Arrays.asList(way), lesson.stages.subList(1, way.length + 1));
		lesson.call(new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				String first = kind();
				// Each pair scores 12, so play starts at 12 per demo pair.
				assertEquals(12 * demoPairs, score());
				// Eight pairs in all: the target shows the first kind for pairs 1 to 4 and the
				// other kind for pairs 5 to 8.
				for (int pairs = demoPairs; pairs < 8;) {
					assertEquals(pairs < 4, kind().equals(first));
					matchPair();
					// The eighth pair adds a bonus of 4, so a game without wrong taps ends at 12 *
					// 8 + 4 = 100.
					assertEquals(12 * ++pairs + (pairs == 8 ? 4 : 0), score());
				}
				assertEquals(0, open(null).size);
				Lesson.quiet();
				// 3.2 seconds after the last match the ribbon must be on the stage.
				Lesson.advance(stage, 3.2f);
				assertTrue(ribbon());
				return null;
			}
		});
		lesson.untilStage("Menu");
		// Every asset read through Gdx.files.internal since start must lie in this chapter's
		// folder or claz/, so no other chapter's files were loaded.
		for (String file : lesson.files) {
			assertTrue(file, file.startsWith("ch" + chapter + "/") || file.startsWith("claz/"));
		}
	}

	@Test
	public void wrongTapsCostTimeReportThePointAndTheThirdBringsTheHint() throws Exception {
		lesson.call(new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				int time = clock();
				wrongTap();
				// Each wrong tap takes 5 seconds off the clock.
				assertEquals(time - 5, clock());
				// Two target-kind cards whose numbers do not add to sum: the mismatch counts as
				// the second wrong tap and costs another 5 seconds.
				Picture[] pair = pair(kind(), false);
				Lesson.tap(pair[0]);
				Lesson.tap(pair[1]);
				stage.act(0.01f);
				assertEquals(time - 10, clock());
				// Two wrong taps show no hint; the third shows two Prompts.
				assertEquals(0, prompts().size);
				wrongTap();
				assertEquals(2, prompts().size);
				int hinted = 0;
				// Each Prompt sits on an open card of the target kind, and the two hinted numbers
				// add to sum, so the hint marks a matching pair.
				for (Prompt prompt : prompts()) {
					Picture card = under(prompt);
					assertEquals(kind(), card.getName());
					assertTrue(card.isTouchable());
					hinted += card.getNum();
				}
				assertEquals(sum, hinted);
				return null;
			}
		});
		// Each of the three wrong taps reported this chapter's knowledge point once.
		assertEquals(Collections.nCopies(3, point), lesson.wrong);
	}

	@Test
	public void tappingTheSelectedCardAgainDeselectsItAndCostsNothing() throws Exception {
		lesson.call(new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				int time = clock(), score = score();
				Picture first = open(kind()).first();
				Lesson.tap(first);
				Lesson.tap(first);
				stage.act(Lesson.STEP);
				// One frame may cross a second boundary, so the clock may lose at most 1; the
				// select-deselect itself costs nothing.
				assertTrue(time - clock() <= 1);
				assertEquals(score, score());
				// Picks a card that would not match first, plus a partner other than first; were
				// first still selected, tapping card would pair it with first as a mismatch, so
				// gaining 12 shows the deselection held.
				for (Picture card : open(kind())) {
					Picture partner = partner(card, first);
					if (card != first && card.getNum() + first.getNum() != sum && partner != null) {
						Lesson.tap(card);
						Lesson.tap(partner);
						assertEquals(score + 12, score());
						return null;
					}
				}
				throw new AssertionError("no second pair");
			}
		});
		// Neither the double tap nor the later match reported a wrong tap.
		assertEquals(0, lesson.wrong.size());
	}

	@Test
	public void aMatchEndsTheRunOfWrongTaps() throws Exception {
		lesson.call(new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				// Two wrong taps then a match: the next wrong tap starts a new run and shows no
				// hint, and two more make three, which brings it.
				wrongTap();
				wrongTap();
				matchPair();
				wrongTap();
				assertEquals(0, prompts().size);
				wrongTap();
				wrongTap();
				assertEquals(2, prompts().size);
				return null;
			}
		});
	}

	@Test
	public void aWrongTapWithFiveSecondsOrLessLeftEndsTheGame() throws Exception {
		lesson.call(new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				// From 6 seconds a wrong tap leaves 1 and play goes on; from 1 the next takes the
				// clock to 0 and every card stops taking taps.
				runClockTo(6);
				wrongTap();
				assertEquals(1, clock());
				assertTrue(open(null).size > 0);
				Lesson.quiet();
				wrongTap();
				assertEquals(0, clock());
				assertEquals(0, open(null).size);
				return null;
			}
		});
		lesson.untilStage("Menu");
	}

	@Test
	public void theClockRunDownEndsTheGameAndAnotherChapterCanBeOpened() throws Exception {
		lesson.call(new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				// Runs down to 1 second, pauses for the sounds, then runs to 0.
				runClockTo(1);
				Lesson.quiet();
				runClockTo(0);
				assertEquals(0, open(null).size);
				// A tap on a card after the end must report no wrong tap.
				Lesson.tap(cards().first());
				return null;
			}
		});
		assertEquals(0, lesson.wrong.size());
		lesson.untilStage("Menu");
		// chapter % 3 is the next chapter's button: chapter 1 opens chapter 2, chapter 3 wraps to
		// chapter 1, and each starts with BaseSplash.
		tapMenuButton(chapter % 3);
		lesson.untilStage("BaseSplash");
	}

	@Test
	public void eightSecondsIdleOrATapOnTheBoardPlaysTheHint() throws Exception {
		lesson.call(new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				// The double tap is the last input; 1.5 plus 6 idle seconds stay under 8, so the
				// target keeps scale 1, and the next 1.2 seconds pass 8 and it grows past 1.1.
				Picture card = open(kind()).first();
				Lesson.tap(card);
				Lesson.tap(card);
				Lesson.advance(stage, 1.5f);
				assertEquals(1, pulse(6), 0.001f);
				assertTrue(pulse(1.2f) > 1.1f);
				// Actors of exactly the Actor class, no subclass, are tapped as the board; the
				// pulse must start again within 0.7 seconds.
				for (Actor actor : Lesson.find(stage.getRoot(), Actor.class)) {
					if (actor.getClass() == Actor.class) {
						Lesson.tap(actor);
					}
				}
				assertTrue(pulse(0.7f) > 1.1f);
				return null;
			}
		});
	}

	@Test
	public void draggingOverTheBackgroundLeavesATrailThatGoes() throws Exception {
		lesson.call(new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				Array<CCParticleActor> before = Lesson.find(stage.getRoot(), CCParticleActor.class);
				// A press at (100, 650) dragged 40 units right; the trail is the particle actors
				// that were not there before, compared by identity.
				Lesson.touch(stage, 100, 650, 40);
				Array<CCParticleActor> trail = Lesson.find(stage.getRoot(), CCParticleActor.class);
				trail.removeAll(before, true);
				assertEquals(2, trail.size);
				// After 0.3 seconds every trail particle has been taken off the stage.
				Lesson.advance(stage, 0.3f);
				for (CCParticleActor particle : trail) {
					assertNull(particle.getParent());
				}
				return null;
			}
		});
	}

	@Test
	public void theLastPairInTheLastTwentySecondsStopsThePulse() throws Exception {
		lesson.call(new Callable<Void>() {
			@Override
			public Void call() throws Exception {
				// At 20 seconds left the clock group runs one action; matching the remaining pairs
				// must leave it with none.
				runClockTo(20);
				assertEquals(1, timeBank().getActions().size);
				while (open(null).size > 0) {
					matchPair();
				}
				assertEquals(0, timeBank().getActions().size);
				return null;
			}
		});
	}

	/**
	 * 10 wrong taps end at 80, the pass mark, so the ribbon shows.
	 */
	@Test
	public void eightyPassesWithTheRibbon() throws Exception {
		assertFalse(playWithWrongTaps(10, 80));
	}

	/**
	 * 11 wrong taps end at 78, one more tap costing 2, and no ribbon shows.
	 */
	@Test
	public void belowEightyFailsWithoutTheRibbon() throws Exception {
		assertFalse(playWithWrongTaps(11, 78));
	}

	/** Makes the wrong taps first, then matches every pair; tells whether the ribbon showed. */
	private boolean playWithWrongTaps(final int wrongTaps, final int score) throws Exception {
		// Wrong taps come before any match, so the score reads 0 whatever the demo scored; after
		// all pairs it must equal the given score.
		boolean ribbon = lesson.call(new Callable<Boolean>() {
			@Override
			public Boolean call() throws Exception {
				for (int i = 0; i < wrongTaps; i++) {
					wrongTap();
				}
				assertEquals(0, score());
				while (open(null).size > 0) {
					matchPair();
				}
				assertEquals(score, score());
				Lesson.quiet();
				Lesson.advance(stage, 3.2f);
				return ribbon();
			}
		});
		lesson.untilStage("Menu");
		// True only when the ribbon disagrees with the 80-point mark, so callers assert false:
		// ribbon at 80 or more, none below.
		return ribbon != score >= 80;
	}

	/**
	 * The menu's chapter buttons are its BaseSpine actors in tree order.
	 */
	private void tapMenuButton(final int index) throws Exception {
		lesson.call(new Callable<Void>() {
			@Override
			public Void call() {
				Lesson.tap(Lesson.find(Lesson.current().getRoot(), BaseSpine.class).get(index));
				return null;
			}
		});
	}

	/**
	 * Plays one frame at a time until the clock reads time or less.
	 */
	private void runClockTo(int time) {
		while (clock() > time) {
			stage.act(Lesson.STEP);
		}
	}

	private int score() throws Exception {
		// Read by reflection because the game stage class differs per chapter; it needs a public
		// getScore returning an Integer.
		return (Integer) stage.getClass().getMethod("getScore").invoke(stage);
	}

	private Array<Picture> cards() {
		// Before open() sets stage, reads the current stage instead.
		return Lesson.find(stage == null ? Lesson.current().getRoot() : stage.getRoot(), Picture.class);
	}

	/** The cards that still take taps, of one kind or of any. */
	private Array<Picture> open(String kind) {
		Array<Picture> open = new Array<Picture>();
		for (Picture card : cards()) {
			if (card.isTouchable() && (kind == null || card.getName().equals(kind))) {
				open.add(card);
			}
		}
		return open;
	}

	/**
	 * An open card of the same kind, other than card and besides, whose number added to card's
	 * gives sum; null if none.
	 */
	private Picture partner(Picture card, Picture besides) {
		for (Picture other : open(card.getName())) {
			if (other != card && other != besides && other.getNum() + card.getNum() == sum) {
				return other;
			}
		}
		return null;
	}

	/**
	 * The first two distinct open cards of the kind whose numbers add to sum (right true) or do
	 * not (right false); throws when none exist.
	 */
	private Picture[] pair(String kind, boolean right) {
		for (Picture card : open(kind)) {
			for (Picture other : open(kind)) {
				if (other != card && (other.getNum() + card.getNum() == sum) == right) {
					return new Picture[] { card, other };
				}
			}
		}
		throw new AssertionError("no such pair of " + kind);
	}

	private void matchPair() {
		Picture[] pair = pair(kind(), true);
		Lesson.tap(pair[0]);
		Lesson.tap(pair[1]);
		// 0.3 seconds of play let the match finish before the next check.
		Lesson.advance(stage, 0.3f);
	}

	/** Taps a card of the kind the target does not show, and lets the clock take the penalty. */
	private void wrongTap() {
		// The first open card not of the target kind; the 0.01-second frame lets the game apply
		// the tap and its penalty.
		for (Picture card : open(null)) {
			if (!card.getName().equals(kind())) {
				Lesson.tap(card);
				stage.act(0.01f);
				return;
			}
		}
		throw new AssertionError("no card of the other kind");
	}

	/** The kind of card whose image the target shows. */
	private String kind() {
		// The first card kind whose image dir/img/<kind>.png is drawn by some Image on the stage.
		for (Picture card : cards()) {
			if (shown(dir + "/img/" + card.getName() + ".png") != null) {
				return card.getName();
			}
		}
		throw new AssertionError("the target shows no kind");
	}

	private Image shown(String path) {
		// Textures are compared by reference with the one the store gives for path; null if no
		// Image draws it.
		Texture texture = Resource.getResource().get(path);
		for (Image image : Lesson.find(stage.getRoot(), Image.class)) {
			if (texture(image) == texture) {
				return image;
			}
		}
		return null;
	}

	private static Texture texture(Image image) {
		// Any drawable other than a TextureRegionDrawable throws ClassCastException here.
		return ((TextureRegionDrawable) image.getDrawable()).getRegion().getTexture();
	}

	private int clock() {
		int time = 0;
		// Digit images are read left to right in child order: digits 1, 2, 0 give 120.
		for (Actor digit : timeBank().getChildren()) {
			time = time * 10 + digit((Image) digit);
		}
		return time;
	}

	private BaseGroup timeBank() {
		// The clock is the first BaseGroup exactly 80 by 28.
		for (BaseGroup group : Lesson.find(stage.getRoot(), BaseGroup.class)) {
			if (group.getWidth() == 80 && group.getHeight() == 28) {
				return group;
			}
		}
		throw new AssertionError("no clock");
	}

	private int digit(Image image) {
		// Matches the image against dir/img/num/num0.png to num9.png.
		for (int i = 0; i < 10; i++) {
			if (texture(image) == Resource.getResource().get(dir + "/img/num/num" + i + ".png")) {
				return i;
			}
		}
		throw new AssertionError("not a digit");
	}

	private Array<Prompt> prompts() {
		return Lesson.find(stage.getRoot(), Prompt.class);
	}

	private Picture under(Prompt prompt) {
		for (Picture card : cards()) {
			// The card whose centre lies within 1 unit of the prompt's centre on both axes.
			if (Math.abs(card.getX(Align.center) - prompt.getX(Align.center)) < 1 && Math.abs(card.getY(Align.center) - prompt.getY(Align.center)) < 1) {
				return card;
			}
		}
		throw new AssertionError("the hint is on no card");
	}

	/** The ribbon's strips fall straight on the stage. */
	private boolean ribbon() {
		// Only the root's direct children are checked; any BaseImage among them counts.
		for (Actor actor : stage.getActors()) {
			if (actor instanceof BaseImage) {
				return true;
			}
		}
		return false;
	}

	/** Plays the stage for that long; the largest scale the target reached. */
	private float pulse(float seconds) {
		// The target image's parent is what scales; largest starts at its current scale, so 1
		// means it never grew.
		Group target = shown(dir + "/img/" + kind() + ".png").getParent();
		float largest = target.getScaleX();
		for (float t = 0; t < seconds; t += Lesson.STEP) {
			stage.act(Lesson.STEP);
			largest = Math.max(largest, target.getScaleX());
		}
		return largest;
	}
}
