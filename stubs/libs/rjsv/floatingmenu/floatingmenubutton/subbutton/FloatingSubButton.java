// Stand-in for rjsv.floatingmenu.floatingmenubutton.subbutton.FloatingSubButton (rjsvieira
// FloatingMenu), which no reachable registry serves: one button of a FloatingMenuButton's menu, a
// view drawn by the background the app gives it, which the menu sizes and places while it is open.
package rjsv.floatingmenu.floatingmenubutton.subbutton;

import android.content.Context;
import android.view.View;

public class FloatingSubButton extends View {
    public FloatingSubButton(Context context) {
        super(context);
        setClickable(true);
    }
}
