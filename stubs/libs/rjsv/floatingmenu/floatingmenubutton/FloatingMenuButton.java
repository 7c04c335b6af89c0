// Stand-in for rjsv.floatingmenu.floatingmenubutton.FloatingMenuButton (rjsvieira FloatingMenu),
// which no reachable registry serves. A tap opens the menu: its sub buttons are laid over the
// activity's content, `radius` px from this button's centre, fanned over a quarter turn facing the
// middle of the screen; another tap closes it and takes them away. It reads no XML attributes (the
// ids in rjsv/floatingmenu/R.java are another build's). It shows a round "+" that turns into an
// "x" while open.
package rjsv.floatingmenu.floatingmenubutton;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.GradientDrawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import rjsv.floatingmenu.floatingmenubutton.subbutton.FloatingSubButton;

import java.util.ArrayList;
import java.util.List;

public class FloatingMenuButton extends FrameLayout {
    private final List<FloatingSubButton> subButtons = new ArrayList<>();
    private final Paint plusPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private boolean open = false;
    private int radius = 200;

    public FloatingMenuButton(Context context) {
        this(context, null);
    }

    public FloatingMenuButton(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public FloatingMenuButton(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        GradientDrawable circle = new GradientDrawable();
        circle.setShape(GradientDrawable.OVAL);
        circle.setColor(Color.rgb(255, 138, 0));
        setBackground(circle);
        plusPaint.setColor(Color.WHITE);
        plusPaint.setStrokeWidth(3f * getResources().getDisplayMetrics().density);
        setOnClickListener(new OnClickListener() {
            @Override
            public void onClick(View v) {
                if (open) closeMenu(); else openMenu();
            }
        });
    }

    public void setRadius(int radius) {
        this.radius = radius;
    }

    public void addFloatingSubButton(FloatingSubButton subButton) {
        subButtons.add(subButton);
    }

    private void openMenu() {
        ViewGroup content = getRootView().findViewById(android.R.id.content);
        if (content == null || subButtons.isEmpty()) return;
        int[] mine = new int[2];
        int[] theirs = new int[2];
        getLocationInWindow(mine);
        content.getLocationInWindow(theirs);
        float cx = mine[0] - theirs[0] + getWidth() / 2f;
        float cy = mine[1] - theirs[1] + getHeight() / 2f;
        double facing = Math.atan2(content.getHeight() / 2f - cy, content.getWidth() / 2f - cx);
        double step = subButtons.size() > 1 ? (Math.PI / 2) / (subButtons.size() - 1) : 0;
        double angle = facing - step * (subButtons.size() - 1) / 2;
        int size = getWidth();
        for (FloatingSubButton sub : subButtons) {
            if (sub.getParent() == null) {
                content.addView(sub, new FrameLayout.LayoutParams(size, size));
            }
            sub.setX(cx + radius * (float) Math.cos(angle) - size / 2f);
            sub.setY(cy + radius * (float) Math.sin(angle) - size / 2f);
            angle += step;
        }
        open = true;
        setRotation(45f);
    }

    private void closeMenu() {
        for (FloatingSubButton sub : subButtons) {
            if (sub.getParent() instanceof ViewGroup) {
                ((ViewGroup) sub.getParent()).removeView(sub);
            }
        }
        open = false;
        setRotation(0f);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f, cy = getHeight() / 2f, arm = Math.min(cx, cy) / 2f;
        canvas.drawLine(cx - arm, cy, cx + arm, cy, plusPaint);
        canvas.drawLine(cx, cy - arm, cx, cy + arm, plusPaint);
    }
}
