package dorvovia.app1111.core_lib;

public final class R {
  private R() {}

  public static final class attr {
    public static int circleImageCenterText = 0x7f0400ed;

    public static int circleImageStrokeColor = 0x7f0400ee;

    public static int circleImageStrokeWidth = 0x7f0400ef;

    private attr() {}
  }

  public static final class styleable {
    public static int[] CircleImageView = new int[] {
      0x7f0400ed, 0x7f0400ee, 0x7f0400ef
    };

    public static int CircleImageView_circleImageCenterText = 0;

    public static int CircleImageView_circleImageStrokeColor = 1;

    public static int CircleImageView_circleImageStrokeWidth = 2;

    private styleable() {}
  }
}
