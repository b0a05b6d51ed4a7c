// Stand-in for the Baidu TTS SDK (com.baidu.tts.client), which no package registry serves. There
// is no speech engine here: each text is reported started and finished, in order, on the main thread.
package com.baidu.tts.client;

public class SpeechError {
    public int code;
    public String description;
}
