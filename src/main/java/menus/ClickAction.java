package menus;

import android.view.View;

import app.page.BasePage;

/**
 * Click listener of the hidden-apps page. Kind 5 is the dimmed layer behind the long-press menu
 * of a hidden app: a tap on it closes the menu, emptying and hiding the page's overlay.
 */
public final class ClickAction implements View.OnClickListener {
    public final Object owner;
    public final int kind;

    public ClickAction(Object owner, int kind) {
        this.owner = owner;
        this.kind = kind;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 5:
                ((BasePage) this.owner).hideOverlay();
                break;
            default:
                break;
        }
    }
}
