package app.anim;

/** An easing curve: maps a fraction 0..1 to a progress value. */
public interface Curve {
    float transform(float fraction);
}
