package com.badlogic.androidgames.framework;

import java.util.List;

/**
 * Touches and key presses in frame buffer coordinates. Each get call hands over the events that
 * came since the last call, in a list the caller may change.
 */
public interface Input {
    public static class KeyEvent {
        public int keyCode;
    }

    public static class TouchEvent {
        public static final int TOUCH_DOWN = 0;
        public static final int TOUCH_UP = 1;

        public int type;
        public int x, y;
    }

    public List<TouchEvent> getTouchEvents();

    public List<KeyEvent> getKeyEvents();
}
