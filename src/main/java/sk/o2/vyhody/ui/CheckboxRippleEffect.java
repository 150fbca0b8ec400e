/*
 * Wraps an inflated CheckBox in a centred layout of at least 48dp square, and draws a translucent
 * circle over it while a touch is held. Touch handling is attached to the inner CheckBox, not to
 * the layout. Each press toggles the box on touch-down. The check-state accessors all pass through
 * to the CheckBox.
 */
package sk.o2.vyhody.ui;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.LinearLayout;

import sk.o2.vyhody.R;
import sk.o2.vyhody.utils.Utils;

public class CheckboxRippleEffect extends LinearLayout {
    /**
     * The alpha byte 0x44 in the ARGB colour makes the circle translucent, so the CheckBox still
     * shows through.
     */
    Paint paint = new Paint();
    boolean press = false;
    CheckBox mCheckBox;

    public CheckboxRippleEffect(final Context context, AttributeSet attrs) {
        super(context,attrs);

        setWillNotDraw(false);

        paint.setAntiAlias(true);
        paint.setColor(0x446d6d6d);

        // With a null parent, layout parameters from the inflated root are not applied, so addView
        // gives it default ones.
        mCheckBox = (CheckBox)LayoutInflater.from(context).inflate(R.layout.checkbox, null);

        mCheckBox.setChecked(true);

        // The overridden setOnTouchListener forwards this listener to mCheckBox, which must
        // therefore already be inflated here.
        setOnTouchListener(new OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                Log.v("", "press onTouch mCheckBox event: " + event.getAction());
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    press = true;

                    toggle();

                    Log.v("", "press true");
                } else if (event.getAction() == MotionEvent.ACTION_UP || event.getAction() == MotionEvent.ACTION_CANCEL) {
                    press = false;
                    Log.v("", "press false");
                }
                invalidate();
                // Consuming every event keeps the CheckBox's own click handling from toggling a
                // second time.
                return true;
            }
        });

        addView(mCheckBox);
        setMinimumHeight(Utils.dpToPx(48, context));
        setMinimumWidth(Utils.dpToPx(48, context));

        setGravity(Gravity.CENTER);

    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        if(press) {
            // The radius is half the width, so in a 48x48 view the circle exactly fills it.
            canvas.drawCircle(getWidth()/2 ,getHeight()/2, getWidth()/2, paint);
        }
    }

    public void setOnCheckedChangeListener(CompoundButton.OnCheckedChangeListener listener){
        mCheckBox.setOnCheckedChangeListener(listener);
    }

    @Override
    public void setOnTouchListener(OnTouchListener listener){
        mCheckBox.setOnTouchListener(listener);
    }

    public void setChecked(boolean checked){
        mCheckBox.setChecked(checked);
    }

    public boolean isChecked(){
        return mCheckBox.isChecked();
    }

    public void toggle() {
        mCheckBox.toggle();
    }
}
