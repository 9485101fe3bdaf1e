package nemosofts.streambox.activity;

/**
 * The series of a category: MovieActivity's screen with series cards.
 */
public class SeriesActivity extends MovieActivity {
}
