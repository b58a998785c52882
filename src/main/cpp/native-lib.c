/*
 * native-lib: the base URLs of the ad-settings server and of the content server.
 * Each comes from a setting of this machine (an environment variable), so that a run points them at its
 * own servers; no address is written here.
 */
#include <jni.h>
#include <stdlib.h>

static jstring setting(JNIEnv *env, const char *name) {
    const char *value = getenv(name);
    return (*env)->NewStringUTF(env, value != NULL ? value : "");
}

JNIEXPORT jstring JNICALL
Java_com_dalravik_bible_book_labibledejerusalem_MyAppApp_getBaseUrlAdSetting(JNIEnv *env, jobject thiz) {
    (void) thiz;
    return setting(env, "AD_SETTING_BASE_URL");
}

JNIEXPORT jstring JNICALL
Java_com_dalravik_bible_book_labibledejerusalem_MyAppApp_getBaseUrlINITIO(JNIEnv *env, jobject thiz) {
    (void) thiz;
    return setting(env, "CONTENT_BASE_URL");
}
