/*
 * Stand-in for the Lock9View widget: a 3x3 pattern view of nine plain circles, numbered 1 to 9
 * row by row. A node joins, once, when a touch goes down or moves onto it; lifting the finger
 * hands the numbers in order to the callback and clears. Chosen nodes are drawn in another colour.
 */
package com.takwolf.android.lock9;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

public class Lock9View extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final StringBuilder pattern = new StringBuilder();
    private CallBack callBack;

    public Lock9View(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setCallBack(CallBack callBack) {
        this.callBack = callBack;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float cellW = getWidth() / 3f, cellH = getHeight() / 3f;
        for (int node = 1; node <= 9; node++) {
            paint.setColor(pattern.indexOf(String.valueOf(node)) >= 0 ? Color.BLUE : Color.GRAY);
            canvas.drawCircle(((node - 1) % 3 + 0.5f) * cellW, ((node - 1) / 3 + 0.5f) * cellH,
                    Math.min(cellW, cellH) / 4, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
                String node = nodeAt(event.getX(), event.getY());
                if (node != null && pattern.indexOf(node) < 0) {
                    pattern.append(node);
                    invalidate();
                }
                return true;
            case MotionEvent.ACTION_UP:
                if (pattern.length() > 0 && callBack != null) {
                    callBack.onFinish(pattern.toString());
                }
                pattern.setLength(0);
                invalidate();
                return true;
        }
        return false;
    }

    /** The node whose circle holds the point, or null between circles. */
    private String nodeAt(float x, float y) {
        float cellW = getWidth() / 3f, cellH = getHeight() / 3f;
        int col = (int) (x / cellW), row = (int) (y / cellH);
        if (col < 0 || col > 2 || row < 0 || row > 2
                || Math.hypot(x - (col + 0.5f) * cellW, y - (row + 0.5f) * cellH) > Math.min(cellW, cellH) / 4) {
            return null;
        }
        return String.valueOf(row * 3 + col + 1);
    }

    /** Handed the drawn pattern. */
    public interface CallBack {
        void onFinish(String password);
    }
}
