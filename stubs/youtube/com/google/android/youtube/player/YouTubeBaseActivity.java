// Stand-in for the YouTube Android Player API, which no package registry serves: a plain Activity
// that hosts YouTubePlayerView, so the app's video screens run in their host.
package com.google.android.youtube.player;

import android.app.Activity;

public class YouTubeBaseActivity extends Activity {
}
