package com.badlogic.androidgames.framework.impl;

import java.util.ArrayList;
import java.util.List;

import android.content.Context;
import android.view.MotionEvent;
import android.view.View;

import com.badlogic.androidgames.framework.Input;

/**
 * Collects the view's touches and key presses on the UI thread until the game thread takes them.
 * Every finger's down and up counts, so two players can steer at once. Positions are scaled from
 * view pixels to frame buffer pixels.
 */
public class AndroidInput implements Input, View.OnTouchListener, View.OnKeyListener {
    float scaleX;
    float scaleY;
    List<TouchEvent> touchEvents = new ArrayList<TouchEvent>();
    List<KeyEvent> keyEvents = new ArrayList<KeyEvent>();

    public AndroidInput(Context context, View view, float scaleX, float scaleY) {
        this.scaleX = scaleX;
        this.scaleY = scaleY;
        view.setOnTouchListener(this);
        view.setOnKeyListener(this);
        view.setFocusableInTouchMode(true);
        view.requestFocus();
    }

    public boolean onTouch(View view, MotionEvent event) {
        TouchEvent touch = new TouchEvent();
        switch (event.getActionMasked()) {
        case MotionEvent.ACTION_DOWN:
        case MotionEvent.ACTION_POINTER_DOWN:
            touch.type = TouchEvent.TOUCH_DOWN;
            break;
        case MotionEvent.ACTION_UP:
        case MotionEvent.ACTION_POINTER_UP:
            touch.type = TouchEvent.TOUCH_UP;
            break;
        default:
            return true;
        }
        int pointer = event.getActionIndex();
        touch.x = (int) (event.getX(pointer) * scaleX);
        touch.y = (int) (event.getY(pointer) * scaleY);
        synchronized (this) {
            touchEvents.add(touch);
        }
        return true;
    }

    /**
     * Key presses are also left to the system, so the volume and back keys keep working.
     */
    public boolean onKey(View view, int keyCode, android.view.KeyEvent event) {
        if (event.getAction() == android.view.KeyEvent.ACTION_DOWN) {
            KeyEvent key = new KeyEvent();
            key.keyCode = keyCode;
            synchronized (this) {
                keyEvents.add(key);
            }
        }
        return false;
    }

    public synchronized List<TouchEvent> getTouchEvents() {
        List<TouchEvent> events = touchEvents;
        touchEvents = new ArrayList<TouchEvent>();
        return events;
    }

    public synchronized List<KeyEvent> getKeyEvents() {
        List<KeyEvent> events = keyEvents;
        keyEvents = new ArrayList<KeyEvent>();
        return events;
    }
}
