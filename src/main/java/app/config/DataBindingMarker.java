package app.config;

/**
 * Has no members; the annotation above is its only content.
 */
@e.l.e_2
public class DataBindingMarker {
}
