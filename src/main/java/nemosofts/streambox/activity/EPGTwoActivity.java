package nemosofts.streambox.activity;

/**
 * The guide, second layout: EPGOneActivity's screen, whose rows load a channel's programmes by
 * index.
 */
public class EPGTwoActivity extends EPGOneActivity {

    @Override
    public void refreshEpg() {
        if (!channels.isEmpty()) {
            loadEpg(selectedPosition);
        }
    }

    /** Shows the programmes of the channel at index. */
    public void loadEpg(int index) {
        showEpg(this, channels.get(index).id);
    }
}
