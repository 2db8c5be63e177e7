/* Stand-in for the game's native library, built by the engine from the game's C++. */
#include <jni.h>
#include <stdio.h>

JNIEXPORT void JNICALL Java_com_alvono_idiom_IdiomActivity_ControlSound(JNIEnv *env, jclass cls, jint cmd)
{
    fprintf(stderr, "ControlSound(%d): sound %s\n", cmd, cmd ? "on" : "off");
}
