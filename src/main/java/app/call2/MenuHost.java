package app.call2;

import com.welvorix.digides.schneider.view.SlideMenu;

/**
 * LeftMenuFragment reaches this through its activity, and only when that activity implements it
 * and is not finishing.
 */
public interface MenuHost {
    void closeMenu();

    SlideMenu getSlideMenu();

    void toggleMenu();

    /**
     * Opens the menu when it is closed, closes it when it is open.
     */
    default void openMenu() {
        toggleMenu();
    }
}
