/*
 * Stand-in for the native renderer behind GLEngine's native methods, which cannot be had here.
 * It keeps the last value each setter gets, counts the calls, and writes one line per call to
 * standard error, such as "renderer: setShapeId 3". renderer.Renderer reads what it kept.
 * Built by the Maven build with gcc into target/native/libditalix.so.
 */
#include <jni.h>
#include <pthread.h>
#include <stdio.h>
#include <string.h>

#define SETTERS 32

static pthread_mutex_t lock = PTHREAD_MUTEX_INITIALIZER;
static char names[SETTERS][32];
static char values[SETTERS][512];
static int counts[SETTERS];
static int used;

static int slot(const char *name) {
    for (int i = 0; i < used; i++) {
        if (strcmp(names[i], name) == 0) {
            return i;
        }
    }
    if (used == SETTERS) {
        return -1;
    }
    strncpy(names[used], name, sizeof names[used] - 1);
    return used++;
}

static void record(const char *name, const char *value) {
    pthread_mutex_lock(&lock);
    int i = slot(name);
    if (i >= 0) {
        strncpy(values[i], value, sizeof values[i] - 1);
        counts[i]++;
    }
    pthread_mutex_unlock(&lock);
    fprintf(stderr, "renderer: %s %s\n", name, value);
    fflush(stderr);
}

#define SETTER(name) JNIEXPORT void JNICALL Java_fennevio_apps_ditalix_free_utils_GLEngine_##name

SETTER(setGlowColor)(JNIEnv *env, jclass type, jint rd, jint grn, jint blu, jint alp) {
    char value[128];
    snprintf(value, sizeof value, "%d %d %d %d", rd, grn, blu, alp);
    record("setGlowColor", value);
}

SETTER(setShapeId)(JNIEnv *env, jclass type, jint id) {
    char value[128];
    snprintf(value, sizeof value, "%d", id);
    record("setShapeId", value);
}

SETTER(setStyle)(JNIEnv *env, jclass type, jint id) {
    char value[128];
    snprintf(value, sizeof value, "%d", id);
    record("setStyle", value);
}

SETTER(setShapeAlpha)(JNIEnv *env, jclass type, jfloat id) {
    char value[128];
    snprintf(value, sizeof value, "%g", (double) id);
    record("setShapeAlpha", value);
}

SETTER(setBackRate)(JNIEnv *env, jclass type, jfloat id) {
    char value[128];
    snprintf(value, sizeof value, "%g", (double) id);
    record("setBackRate", value);
}

SETTER(setEnvForce)(JNIEnv *env, jclass type, jfloat id) {
    char value[128];
    snprintf(value, sizeof value, "%g", (double) id);
    record("setEnvForce", value);
}

SETTER(setGlowPower)(JNIEnv *env, jclass type, jfloat id) {
    char value[128];
    snprintf(value, sizeof value, "%g", (double) id);
    record("setGlowPower", value);
}

SETTER(setTouchEffect)(JNIEnv *env, jclass type, jint id) {
    char value[128];
    snprintf(value, sizeof value, "%d", id);
    record("setTouchEffect", value);
}

SETTER(setTouchMode)(JNIEnv *env, jclass type, jint id) {
    char value[128];
    snprintf(value, sizeof value, "%d", id);
    record("setTouchMode", value);
}

SETTER(setShapeBrigness)(JNIEnv *env, jclass type, jfloat id) {
    char value[128];
    snprintf(value, sizeof value, "%g", (double) id);
    record("setShapeBrigness", value);
}

SETTER(setColorRate)(JNIEnv *env, jclass type, jfloat id) {
    char value[128];
    snprintf(value, sizeof value, "%g", (double) id);
    record("setColorRate", value);
}

SETTER(setShapeRate)(JNIEnv *env, jclass type, jfloat id) {
    char value[128];
    snprintf(value, sizeof value, "%g", (double) id);
    record("setShapeRate", value);
}

SETTER(setAnimLines)(JNIEnv *env, jclass type, jboolean id) {
    char value[128];
    snprintf(value, sizeof value, "%s", id ? "true" : "false");
    record("setAnimLines", value);
}

SETTER(setAnimRandom)(JNIEnv *env, jclass type, jboolean id) {
    char value[128];
    snprintf(value, sizeof value, "%s", id ? "true" : "false");
    record("setAnimRandom", value);
}

SETTER(setAnimMatrix)(JNIEnv *env, jclass type, jboolean id) {
    char value[128];
    snprintf(value, sizeof value, "%s", id ? "true" : "false");
    record("setAnimMatrix", value);
}

SETTER(setBeginLevel)(JNIEnv *env, jclass type, jint id) {
    char value[128];
    snprintf(value, sizeof value, "%d", id);
    record("setBeginLevel", value);
}

SETTER(setDepthLevel)(JNIEnv *env, jclass type, jint id) {
    char value[128];
    snprintf(value, sizeof value, "%d", id);
    record("setDepthLevel", value);
}

SETTER(setRestartMode)(JNIEnv *env, jclass type, jint id) {
    char value[128];
    snprintf(value, sizeof value, "%d", id);
    record("setRestartMode", value);
}

SETTER(setNeedGlowColor)(JNIEnv *env, jclass type, jboolean id) {
    char value[128];
    snprintf(value, sizeof value, "%s", id ? "true" : "false");
    record("setNeedGlowColor", value);
}

SETTER(setUserImage)(JNIEnv *env, jclass type, jstring path) {
    const char *text = path ? (*env)->GetStringUTFChars(env, path, NULL) : NULL;
    record("setUserImage", text ? text : "null");
    if (text) {
        (*env)->ReleaseStringUTFChars(env, path, text);
    }
}

SETTER(updateTheme)(JNIEnv *env, jclass type) {
    record("updateTheme", "");
}

JNIEXPORT jstring JNICALL Java_renderer_Renderer_received(JNIEnv *env, jclass type, jstring setter) {
    const char *name = (*env)->GetStringUTFChars(env, setter, NULL);
    char value[512];
    int found = 0;
    pthread_mutex_lock(&lock);
    for (int i = 0; i < used; i++) {
        if (strcmp(names[i], name) == 0) {
            strcpy(value, values[i]);
            found = 1;
        }
    }
    pthread_mutex_unlock(&lock);
    (*env)->ReleaseStringUTFChars(env, setter, name);
    return found ? (*env)->NewStringUTF(env, value) : NULL;
}

JNIEXPORT jint JNICALL Java_renderer_Renderer_calls(JNIEnv *env, jclass type, jstring setter) {
    const char *name = (*env)->GetStringUTFChars(env, setter, NULL);
    int count = 0;
    pthread_mutex_lock(&lock);
    for (int i = 0; i < used; i++) {
        if (strcmp(names[i], name) == 0) {
            count = counts[i];
        }
    }
    pthread_mutex_unlock(&lock);
    (*env)->ReleaseStringUTFChars(env, setter, name);
    return count;
}
