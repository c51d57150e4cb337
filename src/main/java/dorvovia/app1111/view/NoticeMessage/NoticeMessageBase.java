/*
 * Declares an empty abstract base class with no members or behavior.
 */
package dorvovia.app1111.view.NoticeMessage;

public abstract class  NoticeMessageBase{
}
