/*
 * Models a snake as a list of grid cells with the head at index 0, moved one cell per advance
 * call. The caller steers it with the turn and move methods. advance then shifts the body and
 * steps the head, wrapping at the world edges, and checkBitten or checkObstruct test the head
 * against the body and World.obstacles. eat and tron grow the snake by duplicating the tail cell,
 * while execExtras and rollUp shrink it. The static SOTGame flags tron, wall and soundEnabled
 * change how it builds, moves and plays sounds.
 */
package com.belsavik.snakeotronic;

import java.util.ArrayList;
import java.util.List;

public class Snake {
	/**
	 * The directions are numbered counterclockwise, so adding 1 turns left and subtracting 1 turns
	 * right, wrapping between 3 and 0.
	 */
	public static final int UP = 0;
	public static final int LEFT = 1;
	public static final int DOWN = 2;
	public static final int RIGHT = 3;

	public List<SnakePart> parts = new ArrayList<SnakePart>();
	public int direction;
	public boolean dying = false;
	public boolean inVisible = false;
	public int dyingTime = 8;
	public int xP = -1;
	public int yP = -1;
	public boolean star = false;
	public boolean teleport = false;
	/**
	 * invincible counts down once per execExtras call; while it is above 0, wrapping applies even
	 * with walls on.
	 */
	public int invincible;
	/**
	 * cutLength is the number of tail parts still to remove, at one part per execExtras call.
	 */
	public int cutLength;
	
	/**
	 * right and down hold the last valid column and row, which are the wrap targets in advance.
	 */
	public int right ;
	public int down ;
	
	public Snake(int xS, int yS, int dir, int len) {
		direction = dir;
		// in tron mode the snake starts as a single part
		if(!SOTGame.tron)
		for (int i = 0; i < len; i++) {
			// Parts are laid out behind the head, opposite to dir: with dir RIGHT, xS 5 and len 3,
			// the cells are x 5, 4, 3.
			if (dir == UP) parts.add(new SnakePart(xS, yS + i));
			if (dir == LEFT) parts.add(new SnakePart(xS + i, yS));
			if (dir == DOWN) parts.add(new SnakePart(xS, yS - i));
			if (dir == RIGHT) parts.add(new SnakePart(xS - i, yS));
		}
		else parts.add(new SnakePart(xS, yS));
		right = World.WORLD_WIDTH - 1;
		down = World.WORLD_HEIGHT - 1;
	}

	
	public void turnLeft() {
		direction++;
		if (direction > RIGHT) direction = UP;
		if (SOTGame.soundEnabled) {if(SOTGame.tron) Assets.tronturn.play(0.4f); else Assets.tick4.play(0.7f);}
	}

	public void turnRight() {
		direction--;
		if (direction < UP) direction = RIGHT;
		if (SOTGame.soundEnabled) {if(SOTGame.tron) Assets.tronturn.play(0.4f); else Assets.tick4.play(0.7f);}
	}

	public void moveUp() {
		if(direction != DOWN){
		direction = UP;
		if (SOTGame.soundEnabled) {if(SOTGame.tron) Assets.tronturn.play(0.4f); else Assets.tick4.play(0.7f);}}
	}
	public void moveDown() {
		if(direction != UP){
		direction = DOWN;
		if (SOTGame.soundEnabled) {if(SOTGame.tron) Assets.tronturn.play(0.4f); else Assets.tick4.play(0.7f);}}
	}
	public void moveRight() {
		if(direction != LEFT){
		direction = RIGHT;
		if (SOTGame.soundEnabled) {if(SOTGame.tron) Assets.tronturn.play(0.4f); else Assets.tick4.play(0.7f);}}
	}
	public void moveLeft() {
		if(direction != RIGHT){
		direction = LEFT;
		if (SOTGame.soundEnabled) {if(SOTGame.tron) Assets.tronturn.play(0.4f); else Assets.tick4.play(0.7f);}}
	}

	public void eat() {
		// The new copy of the tail stays in place on the next advance while the rest moves on, so
		// the snake grows by one cell. parts must not be empty.
		SnakePart end = parts.get(parts.size() - 1);
		parts.add(new SnakePart(end.x, end.y));
		if (SOTGame.soundEnabled && !SOTGame.tron) Assets.eat.play(1.0f);
	}

	/**
	 * Leaves the snake unchanged and returns a poop obstacle on the tail cell.
	 */
	public Obstacle poops() {
		SnakePart end = parts.get(parts.size() - 1);
		return new Obstacle(World.POOPS, end.x, end.y);
	}

	public void tron() {
		int size = parts.size() - 1;
		SnakePart end = parts.get(size);
		parts.add(new SnakePart(end.x, end.y));
	}

	/**
	 * The caller passes the current size: with size 3, index 2 is removed and false is returned;
	 * with size 2, true is returned and one part is left.
	 */
	public boolean rollUp(int length) {
		parts.remove(length - 1);
		return length <= 2;
	}

	public void execExtras() {
			int len = parts.size();
			// The len guard keeps the code from removing from an empty list, and a cut is spread
			// over several calls.
			if (cutLength > 0 && len > 0) {
				parts.remove(len - 1);
				cutLength--;
			}
			if (invincible > 0)
				invincible--;
			else
				star = false;
				
			// The star sound plays only while invincibility has more than 7 ticks left and
			// World.blinkTime is 0.
			if (star && invincible > 7 && World.blinkTime == 0) if(SOTGame.soundEnabled) Assets.star.play(0.5f);
	}

	
	/**
	 * The loop walks from the tail toward the head, so each part copies its predecessor before
	 * that predecessor moves; the head moves last.
	 */
	public void advance() {
		SnakePart head = parts.get(0);
		int len = parts.size() - 1;
		for (int i = len; i > 0; i--) {
			SnakePart before = parts.get(i - 1);
			SnakePart part = parts.get(i);
			part.x = before.x;
			part.y = before.y;
		}

		if (direction == UP) head.y -= 1;
		if (direction == LEFT) head.x -= 1;
		if (direction == DOWN) head.y += 1;
		if (direction == RIGHT) head.x += 1;

		// wrap around the edges unless walls are on and the snake is not invincible
		if ((!SOTGame.wall || invincible > 0)) {
			if (head.x < 0) head.x = right;
			if (head.x > right) head.x = 0;
			if (head.y < 0) head.y = down;
			if (head.y > down) head.y = 0;
		}
	}

	public boolean checkBitten() {
		int len = parts.size();
		SnakePart head = parts.get(0);
		for (int i = 1; i < len; i++) {
			SnakePart part = parts.get(i);
			if (part.x == head.x && part.y == head.y) {
				// The else belongs to the inner if, so no sound plays at all when sound is off; in
				// tron mode the explosion plays, and the drive music also pauses when lives are
				// below zero.
				if (SOTGame.soundEnabled)
				if(!SOTGame.tron)Assets.auoo.play(1.0f);
				else{
					if(SOTGame.lives < 0)
					Assets.drive.pause();
					Assets.tronexplode.play(1.0f);
				}
				return true;
			}
		}
		return false;
	}

	public boolean checkObstruct() {
		int len = World.obstacles.size();
		SnakePart head = parts.get(0);
		for (int i = 0; i < len; i++) {
			Obstacle part = World.obstacles.get(i);
			// Works like checkBitten but tests World.obstacles, which includes poop, and returns
			// true on the first match.
			if (part.x == head.x && part.y == head.y) {
				if (SOTGame.soundEnabled) 
					if(!SOTGame.tron)Assets.auoo.play(1.0f);
				else{
					if(SOTGame.lives < 0)
					Assets.drive.pause();
					Assets.tronexplode.play(1.0f);
				}
				return true;
			}
		}
		return false;
	}
	
}
