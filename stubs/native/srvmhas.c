/*
 * Stand-in for the native SRVM HAS library (libsrvmhas), which the oracle.ops.mgmt.has
 * *Native classes call. It does the work on this machine: users, groups, files, processes and
 * network interfaces. The cluster it stands in for is one properties file, named by the
 * environment variable SRVMHAS_CLUSTER, that it reads on every call and, where a call changes
 * it, writes again whole (a new file renamed over the old one) while it holds a lock on the
 * file's folder. SRVMHAS_NODE, where set, names this machine's node in place of local.node.
 *
 * Every call first marks its HASNativeResult as run and succeeded. An error that the Java
 * method declares is thrown as that exception; any other failure goes into the result
 * (native result false, OS error code and text), where HASContext.checkResult reports it.
 */
#include <jni.h>
#include <errno.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <fcntl.h>
#include <libgen.h>
#include <limits.h>
#include <unistd.h>
#include <sys/file.h>

#include "oracle_ops_mgmt_has_HASContextNative.h"

#define PKG "oracle/ops/mgmt/has/"

/* The code that ClusterUtil.handleHASContextException maps to "CSS not active". */
#define CODE_CLUSTER_DOWN 11

/* ---------------------------------------------------------------- results and exceptions */

static void set_field_bool(JNIEnv *env, jobject obj, const char *name, jboolean v)
{
  jclass cls = (*env)->GetObjectClass(env, obj);
  (*env)->SetBooleanField(env, obj, (*env)->GetFieldID(env, cls, name, "Z"), v);
}

/* The call ran and, until fail() says otherwise, succeeded. */
static void begin(JNIEnv *env, jobject result)
{
  set_field_bool(env, result, "m_status", JNI_TRUE);
  set_field_bool(env, result, "m_nativeResult", JNI_TRUE);
}

/* A failure that no declared exception names: the OS error code and a text. */
static void fail(JNIEnv *env, jobject result, int err, const char *fmt, ...)
{
  char text[1024];
  va_list ap;
  jclass cls = (*env)->GetObjectClass(env, result);

  va_start(ap, fmt);
  vsnprintf(text, sizeof text, fmt, ap);
  va_end(ap);
  set_field_bool(env, result, "m_nativeResult", JNI_FALSE);
  (*env)->SetIntField(env, result, (*env)->GetFieldID(env, cls, "m_osErrCode", "I"), err);
  (*env)->SetObjectField(env, result,
                         (*env)->GetFieldID(env, cls, "m_osString", "Ljava/lang/String;"),
                         (*env)->NewStringUTF(env, text));
}

/* Builds the exception cls(String msg); NULL when a Java exception is already pending. */
static jthrowable new_exception(JNIEnv *env, const char *cls, jstring msg)
{
  jclass c = (*env)->FindClass(env, cls);
  if (c == NULL || msg == NULL)
    return NULL;
  return (*env)->NewObject(env, c, (*env)->GetMethodID(env, c, "<init>", "(Ljava/lang/String;)V"),
                           msg);
}

/* Throws oracle.ops.mgmt.has.<cls> with a plain message. */
static void throw_msg(JNIEnv *env, const char *cls, const char *fmt, ...)
{
  char name[256], text[1024];
  va_list ap;
  jthrowable e;

  va_start(ap, fmt);
  vsnprintf(text, sizeof text, fmt, ap);
  va_end(ap);
  snprintf(name, sizeof name, PKG "%s", cls);
  if ((e = new_exception(env, name, (*env)->NewStringUTF(env, text))) != NULL)
    (*env)->Throw(env, e);
}

/* Throws oracle.ops.mgmt.has.<cls> with PRKH message id, its {0} filled from arg if given. */
static void throw_nls(JNIEnv *env, const char *cls, const char *id, const char *arg)
{
  char name[256];
  jclass nls = (*env)->FindClass(env, PKG "NLSMessage");
  jclass str = (*env)->FindClass(env, "java/lang/String");
  jobjectArray args;
  jthrowable e;

  if (nls == NULL || str == NULL)
    return;
  args = (*env)->NewObjectArray(env, arg ? 1 : 0, str, NULL);
  if (arg)
    (*env)->SetObjectArrayElement(env, args, 0, (*env)->NewStringUTF(env, arg));
  jstring msg = (*env)->CallStaticObjectMethod(env, nls,
      (*env)->GetStaticMethodID(env, nls, "getMessage",
                                "(Ljava/lang/String;[Ljava/lang/String;)Ljava/lang/String;"),
      (*env)->NewStringUTF(env, id), args);
  if ((*env)->ExceptionCheck(env))
    return;
  snprintf(name, sizeof name, PKG "%s", cls);
  if ((e = new_exception(env, name, msg)) != NULL)
    (*env)->Throw(env, e);
}

/* ---------------------------------------------------------------- the cluster file */

typedef struct
{
  char *key;  /* NULL for a comment or blank line, kept as it stands in raw */
  char *val;
  char *raw;
} line_t;

typedef struct
{
  line_t *lines;
  int n, cap;
  char path[PATH_MAX];
  int lockfd;
} props_t;

static char *trim(char *s)
{
  char *e;
  while (*s == ' ' || *s == '\t')
    s++;
  e = s + strlen(s);
  while (e > s && (e[-1] == ' ' || e[-1] == '\t' || e[-1] == '\r' || e[-1] == '\n'))
    *--e = '\0';
  return s;
}

static line_t *add_line(props_t *p)
{
  if (p->n == p->cap)
  {
    p->cap = p->cap ? 2 * p->cap : 64;
    p->lines = realloc(p->lines, p->cap * sizeof *p->lines);
  }
  memset(&p->lines[p->n], 0, sizeof *p->lines);
  return &p->lines[p->n++];
}

static void cl_close(props_t *p)
{
  for (int i = 0; i < p->n; i++)
  {
    free(p->lines[i].key);
    free(p->lines[i].val);
    free(p->lines[i].raw);
  }
  free(p->lines);
  if (p->lockfd >= 0)
    close(p->lockfd);  /* drops the lock */
  memset(p, 0, sizeof *p);
  p->lockfd = -1;
}

/*
 * Reads the cluster file; for a change, first takes the lock on its folder, held until
 * cl_close. Returns 0, or -1 with errno set (ENOENT when SRVMHAS_CLUSTER is not set).
 */
static int cl_read(props_t *p, int forChange)
{
  const char *path = getenv("SRVMHAS_CLUSTER");
  char buf[8192], dir[PATH_MAX];
  FILE *f;

  memset(p, 0, sizeof *p);
  p->lockfd = -1;
  if (path == NULL || *path == '\0')
  {
    errno = ENOENT;
    return -1;
  }
  snprintf(p->path, sizeof p->path, "%s", path);
  if (forChange)
  {
    snprintf(dir, sizeof dir, "%s", path);
    if ((p->lockfd = open(dirname(dir), O_RDONLY)) < 0 || flock(p->lockfd, LOCK_EX) < 0)
    {
      int err = errno;
      cl_close(p);
      errno = err;
      return -1;
    }
  }
  if ((f = fopen(path, "r")) == NULL)
  {
    int err = errno;
    cl_close(p);
    errno = err;
    return -1;
  }
  while (fgets(buf, sizeof buf, f) != NULL)
  {
    line_t *l = add_line(p);
    char *s = trim(buf), *sep = strpbrk(s, "=:");
    if (*s == '\0' || *s == '#' || *s == '!' || sep == NULL)
    {
      l->raw = strdup(s);
      continue;
    }
    *sep = '\0';
    l->key = strdup(trim(s));
    l->val = strdup(trim(sep + 1));
  }
  fclose(f);
  return 0;
}

/* cl_read, where a cluster file that cannot be read is the cluster down: a
   HASContextException with code CODE_CLUSTER_DOWN is thrown. */
static int cl_open(JNIEnv *env, props_t *p, int forChange)
{
  jclass cls;
  jthrowable e;
  char text[PATH_MAX + 128];

  if (cl_read(p, forChange) == 0)
    return 0;
  if (getenv("SRVMHAS_CLUSTER") == NULL || *getenv("SRVMHAS_CLUSTER") == '\0')
    snprintf(text, sizeof text, "The cluster is down: SRVMHAS_CLUSTER is not set");
  else
    snprintf(text, sizeof text, "The cluster is down: %s: %s", getenv("SRVMHAS_CLUSTER"),
             strerror(errno));
  if ((e = new_exception(env, PKG "HASContextException", (*env)->NewStringUTF(env, text))) == NULL)
    return -1;
  cls = (*env)->GetObjectClass(env, e);
  (*env)->CallVoidMethod(env, e, (*env)->GetMethodID(env, cls, "setCode", "(I)V"),
                         CODE_CLUSTER_DOWN);
  (*env)->Throw(env, e);
  return -1;
}

static const char *cl_get(props_t *p, const char *key)
{
  for (int i = 0; i < p->n; i++)
    if (p->lines[i].key && strcmp(p->lines[i].key, key) == 0)
      return p->lines[i].val;
  return NULL;
}

/* The value of the key made from fmt, or NULL. */
static const char *cl_getf(props_t *p, const char *fmt, ...)
{
  char key[1024];
  va_list ap;

  va_start(ap, fmt);
  vsnprintf(key, sizeof key, fmt, ap);
  va_end(ap);
  return cl_get(p, key);
}

/* Sets key to val, where it stands or at the end; a NULL val removes the key. */
static void cl_set(props_t *p, const char *key, const char *val)
{
  for (int i = 0; i < p->n; i++)
  {
    line_t *l = &p->lines[i];
    if (l->key && strcmp(l->key, key) == 0)
    {
      free(l->val);
      if (val)
      {
        l->val = strdup(val);
        return;
      }
      free(l->key);
      memmove(l, l + 1, (p->n - i - 1) * sizeof *l);
      p->n--;
      return;
    }
  }
  if (val)
  {
    line_t *l = add_line(p);
    l->key = strdup(key);
    l->val = strdup(val);
  }
}

/* Writes the file again whole; returns 0, or -1 with errno set. */
static int cl_save(props_t *p)
{
  char tmp[PATH_MAX + 32];
  FILE *f;

  snprintf(tmp, sizeof tmp, "%s.%ld.tmp", p->path, (long) getpid());
  if ((f = fopen(tmp, "w")) == NULL)
    return -1;
  for (int i = 0; i < p->n; i++)
  {
    if (p->lines[i].key)
      fprintf(f, "%s=%s\n", p->lines[i].key, p->lines[i].val);
    else
      fprintf(f, "%s\n", p->lines[i].raw);
  }
  if (fclose(f) != 0 || rename(tmp, p->path) != 0)
  {
    int err = errno;
    unlink(tmp);
    errno = err;
    return -1;
  }
  return 0;
}

/* cl_save, a failure reported in result; closes p either way. */
static void cl_commit(JNIEnv *env, jobject result, props_t *p)
{
  if (cl_save(p) != 0)
    fail(env, result, errno, "Cannot write %s: %s", p->path, strerror(errno));
  cl_close(p);
}

/* ---------------------------------------------------------------- HASContextNative */

/* The modules initialised since the context was allocated. */
static int s_modules;

JNIEXPORT void JNICALL Java_oracle_ops_mgmt_has_HASContextNative_allocHASContext
  (JNIEnv *env, jclass cls, jint moduleInit, jobject result)
{
  begin(env, result);
  s_modules |= moduleInit;
}

JNIEXPORT void JNICALL Java_oracle_ops_mgmt_has_HASContextNative_freeHASContext
  (JNIEnv *env, jclass cls, jobject result)
{
  begin(env, result);
  s_modules = 0;
}
