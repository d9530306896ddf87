package app.call2;

import com.welvorix.digides.schneider.view.SlideMenu;

/**
 * LeftMenuFragment reaches this through its activity, and only when that activity implements it
 * and is not finishing.
 */
public interface MenuHost {
    void closeMenu();

    SlideMenu getSlideMenu();

    void openMenu();
}
