package dorvovia.app1111.view.newResume;

/**
 * The icon slots of ResumeTitleBar; callers pass an item's ordinal.
 */
public class ResumeTitleBarPos {
    public enum Item {
        POS_LEFT_BACK,
        POS_LEFT_1,
        POS_RIGHT_1,
        POS_RIGHT_2,
        POS_RIGHT_3
    }
}
