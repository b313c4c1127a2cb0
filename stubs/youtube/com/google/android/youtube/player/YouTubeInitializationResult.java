// Stand-in for the YouTube Android Player API, which no package registry serves: the reasons a
// player could fail to start.
package com.google.android.youtube.player;

public enum YouTubeInitializationResult {
    SUCCESS, SERVICE_MISSING, INTERNAL_ERROR
}
