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
#define _GNU_SOURCE
#include <jni.h>
#include <errno.h>
#include <stdarg.h>
#include <stdio.h>
#include <stdlib.h>
#include <string.h>
#include <fcntl.h>
#include <libgen.h>
#include <limits.h>
#include <grp.h>
#include <ifaddrs.h>
#include <net/if.h>
#include <arpa/inet.h>
#include <netinet/in.h>
#include <pwd.h>
#include <time.h>
#include <unistd.h>
#include <sys/file.h>
#include <sys/stat.h>
#include <sys/time.h>
#include <sys/wait.h>

#include "oracle_ops_mgmt_has_CLSREventNative.h"
#include "oracle_ops_mgmt_has_ClusterAliasNative.h"
#include "oracle_ops_mgmt_has_ClusterUtilNative.h"
#include "oracle_ops_mgmt_has_HASContextNative.h"
#include "oracle_ops_mgmt_has_UserGroupNative.h"
#include "oracle_ops_mgmt_has_UtilNative.h"
#include "oracle_ops_mgmt_has_VIPNative.h"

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

/* ---------------------------------------------------------------- strings */

/* Copies the Java string into buf ("" for null). */
static char *cstr(JNIEnv *env, jstring s, char *buf, size_t n)
{
  const char *u;

  buf[0] = '\0';
  if (s != NULL && (u = (*env)->GetStringUTFChars(env, s, NULL)) != NULL)
  {
    snprintf(buf, n, "%s", u);
    (*env)->ReleaseStringUTFChars(env, s, u);
  }
  return buf;
}

/* A local buffer holding the Java string js. */
#define ARG(name, js) char name[PATH_MAX]; cstr(env, js, name, sizeof name)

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

/* The value of key, the last one where it stands twice (as java.util.Properties reads it). */
static const char *cl_get(props_t *p, const char *key)
{
  for (int i = p->n - 1; i >= 0; i--)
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

/* Sets key to val, where it last stands or at the end; a NULL val removes the key. */
static void cl_set(props_t *p, const char *key, const char *val)
{
  int kept = 0;

  for (int i = p->n - 1; i >= 0; i--)
  {
    line_t *l = &p->lines[i];
    if (l->key == NULL || strcmp(l->key, key) != 0)
      continue;
    if (val != NULL && !kept)
    {
      free(l->val);
      l->val = strdup(val);
      kept = 1;
      continue;
    }
    free(l->key);
    free(l->val);
    memmove(l, l + 1, (p->n - i - 1) * sizeof *l);
    p->n--;
  }
  if (val != NULL && !kept)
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

/*
 * Removes <prefix>.<name> from the cluster file; where it is absent, throws
 * oracle.ops.mgmt.has.<cls> with the message absent, its %s the name.
 */
static void remove_entry(JNIEnv *env, jobject result, const char *prefix, jstring jname,
                         const char *cls, const char *absent)
{
  props_t p;
  char key[PATH_MAX + 16];
  ARG(name, jname);

  begin(env, result);
  if (cl_open(env, &p, 1) != 0)
    return;
  snprintf(key, sizeof key, "%s.%s", prefix, name);
  if (cl_get(&p, key) == NULL)
  {
    throw_msg(env, cls, absent, name);
    cl_close(&p);
    return;
  }
  cl_set(&p, key, NULL);
  cl_commit(env, result, &p);
}

/* This machine's node: SRVMHAS_NODE where set, else local.node; NULL when neither is. */
static const char *local_node(props_t *p)
{
  const char *node = getenv("SRVMHAS_NODE");
  return (node != NULL && *node != '\0') ? node : cl_get(p, "local.node");
}

/* The words of s, a NULL-ended array to free with free_array. */
static char **split(const char *s, const char *seps, int *count)
{
  char *copy = strdup(s ? s : ""), *save, *w;
  char **v = calloc(strlen(copy) / 2 + 2, sizeof *v);
  int n = 0;

  for (w = strtok_r(copy, seps, &save); w != NULL; w = strtok_r(NULL, seps, &save))
    v[n++] = strdup(w);
  free(copy);
  if (count)
    *count = n;
  return v;
}

static void free_array(char **v)
{
  for (char **p = v; p && *p; p++)
    free(*p);
  free(v);
}

/* Whether node is one of the cluster's nodes. */
static int is_node(props_t *p, const char *node)
{
  char **nodes = split(cl_get(p, "nodes"), " \t", NULL);
  int found = 0;

  for (char **n = nodes; *n != NULL; n++)
    found |= strcmp(*n, node) == 0;
  free_array(nodes);
  return found;
}

/* A Java String[] of the n strings. */
static jobjectArray string_array(JNIEnv *env, char **v, int n)
{
  jobjectArray arr = (*env)->NewObjectArray(env, n, (*env)->FindClass(env, "java/lang/String"),
                                            NULL);
  for (int i = 0; arr != NULL && i < n; i++)
  {
    jstring s = (*env)->NewStringUTF(env, v[i]);
    (*env)->SetObjectArrayElement(env, arr, i, s);
    (*env)->DeleteLocalRef(env, s);
  }
  return arr;
}

/* ---------------------------------------------------------------- HASContextNative */

JNIEXPORT void JNICALL Java_oracle_ops_mgmt_has_HASContextNative_allocHASContext
  (JNIEnv *env, jclass cls, jint moduleInit, jobject result)
{
  begin(env, result);  /* the stand-in has no modules of its own to initialise */
}

JNIEXPORT void JNICALL Java_oracle_ops_mgmt_has_HASContextNative_freeHASContext
  (JNIEnv *env, jclass cls, jobject result)
{
  begin(env, result);
}

/* ---------------------------------------------------------------- users and groups */

#define PWBUF 65536

typedef struct
{
  struct passwd pw;
  char buf[PWBUF];
} user_t;

typedef struct
{
  struct group gr;
  char buf[PWBUF];
} group_t;

static struct passwd *user_named(const char *name, user_t *u)
{
  struct passwd *r = NULL;
  getpwnam_r(name, &u->pw, u->buf, sizeof u->buf, &r);
  return r;
}

static struct passwd *user_with_id(uid_t uid, user_t *u)
{
  struct passwd *r = NULL;
  getpwuid_r(uid, &u->pw, u->buf, sizeof u->buf, &r);
  return r;
}

static struct group *group_named(const char *name, group_t *g)
{
  struct group *r = NULL;
  getgrnam_r(name, &g->gr, g->buf, sizeof g->buf, &r);
  return r;
}

static struct group *group_with_id(gid_t gid, group_t *g)
{
  struct group *r = NULL;
  getgrgid_r(gid, &g->gr, g->buf, sizeof g->buf, &r);
  return r;
}

/* A whole decimal id, or -1. */
static long parse_id(const char *s)
{
  char *end;
  long v;

  errno = 0;
  v = strtol(s, &end, 10);
  return (*s == '\0' || *end != '\0' || errno != 0 || v < 0) ? -1 : v;
}

/* The user's name, or a UserNotFoundException (message 1012) thrown. */
static jstring user_name_of(JNIEnv *env, uid_t uid)
{
  user_t *u = malloc(sizeof *u);
  char id[32];
  jstring name = NULL;

  if (user_with_id(uid, u) != NULL)
    name = (*env)->NewStringUTF(env, u->pw.pw_name);
  else
  {
    snprintf(id, sizeof id, "%ld", (long) uid);
    throw_nls(env, "UserNotFoundException", "1012", id);
  }
  free(u);
  return name;
}

/* The name of the group, or a GroupNotFoundException thrown. */
static jstring group_name_of(JNIEnv *env, gid_t gid)
{
  group_t *g = malloc(sizeof *g);
  jstring name = NULL;

  if (group_with_id(gid, g) != NULL)
    name = (*env)->NewStringUTF(env, g->gr.gr_name);
  else
    throw_msg(env, "GroupNotFoundException", "Group %ld cannot be found", (long) gid);
  free(g);
  return name;
}

/* The uid (or, with primaryGroup, the gid) of the named user; -1 with a UserNotFoundException
   (message 1012) thrown if there is no such user. */
static long user_id(JNIEnv *env, const char *user, int primaryGroup)
{
  user_t *u = malloc(sizeof *u);
  long id = -1;

  if (user_named(user, u) != NULL)
    id = primaryGroup ? (long) u->pw.pw_gid : (long) u->pw.pw_uid;
  else
    throw_nls(env, "UserNotFoundException", "1012", user);
  free(u);
  return id;
}

/* The id as a decimal Java string; NULL for -1. */
static jstring id_string(JNIEnv *env, long id)
{
  char s[32];

  snprintf(s, sizeof s, "%ld", id);
  return id < 0 ? NULL : (*env)->NewStringUTF(env, s);
}

JNIEXPORT jstring JNICALL Java_oracle_ops_mgmt_has_UserGroupNative_getGroupByID
  (JNIEnv *env, jclass cls, jobject result, jstring jgid)
{
  long id;
  ARG(gid, jgid);

  begin(env, result);
  if ((id = parse_id(gid)) < 0)
  {
    throw_msg(env, "GroupNotFoundException", "Group %s cannot be found", gid);
    return NULL;
  }
  return group_name_of(env, (gid_t) id);
}

JNIEXPORT jstring JNICALL Java_oracle_ops_mgmt_has_UserGroupNative_getGroupID
  (JNIEnv *env, jclass cls, jobject result, jstring jgroup)
{
  group_t *g = malloc(sizeof *g);
  long gid = -1;
  ARG(group, jgroup);

  begin(env, result);
  if (group_named(group, g) != NULL)
    gid = g->gr.gr_gid;
  else
    throw_msg(env, "GroupNotFoundException", "Group %s cannot be found", group);
  free(g);
  return id_string(env, gid);
}

JNIEXPORT jstring JNICALL Java_oracle_ops_mgmt_has_UserGroupNative_getUserByID
  (JNIEnv *env, jclass cls, jobject result, jstring juid)
{
  long id;
  ARG(uid, juid);

  begin(env, result);
  if ((id = parse_id(uid)) < 0)
  {
    throw_nls(env, "UserNotFoundException", "1012", uid);
    return NULL;
  }
  return user_name_of(env, (uid_t) id);
}

JNIEXPORT jstring JNICALL Java_oracle_ops_mgmt_has_UserGroupNative_getUserID
  (JNIEnv *env, jclass cls, jobject result, jstring juser)
{
  ARG(user, juser);
  begin(env, result);
  return id_string(env, user_id(env, user, 0));
}

/* ---------------------------------------------------------------- UtilNative */

/* Fills st for <home>/bin/oracle, or throws a UserNotFoundException (1012) and returns -1. */
static int stat_oracle(JNIEnv *env, const char *home, struct stat *st)
{
  char exe[PATH_MAX + 16];

  snprintf(exe, sizeof exe, "%s/bin/oracle", home);
  if (stat(exe, st) == 0)
    return 0;
  throw_nls(env, "UserNotFoundException", "1012", exe);
  return -1;
}

JNIEXPORT jstring JNICALL Java_oracle_ops_mgmt_has_UtilNative_getOracleUser
  (JNIEnv *env, jclass cls, jobject result, jstring jhome, jstring jsid)
{
  struct stat st;
  ARG(home, jhome);

  begin(env, result);
  return stat_oracle(env, home, &st) == 0 ? user_name_of(env, st.st_uid) : NULL;
}

JNIEXPORT jstring JNICALL Java_oracle_ops_mgmt_has_UtilNative_getCurrentUser
  (JNIEnv *env, jclass cls, jobject result)
{
  begin(env, result);
  return user_name_of(env, geteuid());
}

JNIEXPORT jstring JNICALL Java_oracle_ops_mgmt_has_UtilNative_getCurrentUserPrimaryGroup
  (JNIEnv *env, jclass cls, jobject result)
{
  user_t *u = malloc(sizeof *u);
  jstring group = NULL;

  begin(env, result);
  if (user_with_id(geteuid(), u) != NULL)
    group = group_name_of(env, u->pw.pw_gid);
  else
    group = user_name_of(env, geteuid());  /* throws the UserNotFoundException */
  free(u);
  return group;
}

JNIEXPORT jstring JNICALL Java_oracle_ops_mgmt_has_UtilNative_getPrimaryGroup
  (JNIEnv *env, jclass cls, jobject result, jstring juser)
{
  long gid;
  ARG(user, juser);

  begin(env, result);
  gid = user_id(env, user, 1);
  return gid < 0 ? NULL : group_name_of(env, (gid_t) gid);
}

JNIEXPORT jboolean JNICALL Java_oracle_ops_mgmt_has_UtilNative_isGroupMember
  (JNIEnv *env, jclass cls, jobject result, jstring juser, jstring jgroup)
{
  group_t *g;
  jboolean member = JNI_FALSE;
  long gid;
  ARG(user, juser);
  ARG(group, jgroup);

  begin(env, result);
  if ((gid = user_id(env, user, 1)) < 0)
    return JNI_FALSE;
  g = malloc(sizeof *g);
  if (group_named(group, g) == NULL)
    throw_msg(env, "GroupNotFoundException", "Group %s cannot be found", group);
  else if (g->gr.gr_gid == (gid_t) gid)
    member = JNI_TRUE;
  else
    for (char **m = g->gr.gr_mem; *m != NULL; m++)
      if (strcmp(*m, user) == 0)
        member = JNI_TRUE;
  free(g);
  return member;
}

JNIEXPORT jboolean JNICALL Java_oracle_ops_mgmt_has_UtilNative_isUserValid
  (JNIEnv *env, jclass cls, jobject result, jstring juser)
{
  user_t *u = malloc(sizeof *u);
  jboolean valid;
  ARG(user, juser);

  begin(env, result);
  valid = user_named(user, u) != NULL;
  free(u);
  return valid;
}

JNIEXPORT jboolean JNICALL Java_oracle_ops_mgmt_has_UtilNative_hasHAPrivilege
  (JNIEnv *env, jclass cls, jobject result)
{
  begin(env, result);
  return geteuid() == 0;
}

JNIEXPORT void JNICALL Java_oracle_ops_mgmt_has_UtilNative_becomeOracleUser
  (JNIEnv *env, jclass cls, jobject result, jstring jhome, jstring jsid)
{
  struct stat st;
  gid_t egid = getegid();
  ARG(home, jhome);

  begin(env, result);
  if (stat_oracle(env, home, &st) != 0)
    return;
  if (setegid(st.st_gid) != 0 || seteuid(st.st_uid) != 0)
  {
    int err = errno;
    setegid(egid);
    throw_nls(env, "InsufficientPrivilegeException", "1011", strerror(err));
  }
}

JNIEXPORT void JNICALL Java_oracle_ops_mgmt_has_UtilNative_becomeHAPrivilegedUser
  (JNIEnv *env, jclass cls, jobject result)
{
  user_t *u = malloc(sizeof *u);

  begin(env, result);
  if (seteuid(0) != 0 || setegid(user_with_id(0, u) ? u->pw.pw_gid : 0) != 0)
    throw_nls(env, "InsufficientPrivilegeException", "1011", strerror(errno));
  free(u);
}

/* CRS_HOME, else crs.home of the cluster file, into buf; NULL when neither is set. */
static char *crs_home(char *buf, size_t n)
{
  const char *env = getenv("CRS_HOME");
  props_t p;

  if (env != NULL && *env != '\0')
  {
    snprintf(buf, n, "%s", env);
    return buf;
  }
  if (cl_read(&p, 0) != 0)
    return NULL;
  env = cl_get(&p, "crs.home");
  if (env != NULL && *env != '\0')
    snprintf(buf, n, "%s", env);
  cl_close(&p);
  return (env != NULL && *env != '\0') ? buf : NULL;
}

JNIEXPORT jstring JNICALL Java_oracle_ops_mgmt_has_UtilNative_getCRSHome
  (JNIEnv *env, jclass cls, jobject result)
{
  char home[PATH_MAX];

  begin(env, result);
  if (crs_home(home, sizeof home) != NULL)
    return (*env)->NewStringUTF(env, home);
  throw_nls(env, "NotFoundException", "1009", NULL);
  return NULL;
}

/*
 * <home>/install/orabasetab holds lines home:base:name:flag. A read-only home (flag Y) has its
 * base home at <base>/homes/<name>; any other home is its own base home.
 */
JNIEXPORT jstring JNICALL Java_oracle_ops_mgmt_has_UtilNative_getOrabaseHome
  (JNIEnv *env, jclass cls, jobject result, jstring jhome)
{
  char tab[PATH_MAX + 32], line[3 * PATH_MAX], base[3 * PATH_MAX];
  FILE *f;
  ARG(home, jhome);

  begin(env, result);
  snprintf(base, sizeof base, "%s", home);
  snprintf(tab, sizeof tab, "%s/install/orabasetab", home);
  if ((f = fopen(tab, "r")) != NULL)
  {
    while (fgets(line, sizeof line, f) != NULL)
    {
      char *save, *h = strtok_r(trim(line), ":", &save);
      char *b = strtok_r(NULL, ":", &save), *name = strtok_r(NULL, ":", &save);
      char *flag = strtok_r(NULL, ":", &save);
      if (h == NULL || *h == '#' || strcmp(h, home) != 0)
        continue;
      if (b != NULL && name != NULL && flag != NULL && strcmp(flag, "Y") == 0)
        snprintf(base, sizeof base, "%s/homes/%s", b, name);
      break;
    }
    fclose(f);
  }
  return (*env)->NewStringUTF(env, base);
}

/* An integer of the cluster file, or 0 with the failure in result. */
static jint cluster_int(JNIEnv *env, jobject result, const char *key)
{
  props_t p;
  const char *v;
  jint n = 0;

  begin(env, result);
  if (cl_open(env, &p, 0) != 0)
    return 0;
  if ((v = cl_get(&p, key)) != NULL)
    n = atoi(v);
  else
    fail(env, result, ENOENT, "%s is not set in %s", key, p.path);
  cl_close(&p);
  return n;
}

JNIEXPORT jint JNICALL Java_oracle_ops_mgmt_has_UtilNative_getMaxServices
  (JNIEnv *env, jclass cls, jobject result)
{
  return cluster_int(env, result, "max.services");
}

JNIEXPORT jint JNICALL Java_oracle_ops_mgmt_has_UtilNative_getTargetHubSize
  (JNIEnv *env, jclass cls, jobject result)
{
  return cluster_int(env, result, "target.hub.size");
}

/* A NULL-ended copy of the Java strings, after first when it is given; NULL for null. */
static char **cstr_array(JNIEnv *env, jobjectArray arr, const char *first)
{
  jsize n = arr ? (*env)->GetArrayLength(env, arr) : 0;
  char **v;
  int k = 0;

  if (arr == NULL && first == NULL)
    return NULL;
  v = calloc(n + 2, sizeof *v);
  if (first)
    v[k++] = strdup(first);
  for (jsize i = 0; i < n; i++)
  {
    char buf[PATH_MAX * 4];
    jstring s = (*env)->GetObjectArrayElement(env, arr, i);
    v[k++] = strdup(cstr(env, s, buf, sizeof buf));
    (*env)->DeleteLocalRef(env, s);
  }
  return v;
}

/*
 * Starts exe detached from this process, in a session of its own, with argv after it and envp
 * as its environment (null: this process's). A child forks the daemon and exits; the daemon
 * reports a failed exec through a pipe that the exec closes.
 */
JNIEXPORT void JNICALL Java_oracle_ops_mgmt_has_UtilNative_makeDaemon
  (JNIEnv *env, jclass cls, jobject result, jstring jexe, jobjectArray jargv, jobjectArray jenv)
{
  int pfd[2], devnull, err = 0, status;
  char **argv, **envp;
  pid_t pid;
  ARG(exe, jexe);

  begin(env, result);
  if (pipe2(pfd, O_CLOEXEC) != 0 || (devnull = open("/dev/null", O_RDWR | O_CLOEXEC)) < 0)
  {
    fail(env, result, errno, "Cannot start %s: %s", exe, strerror(errno));
    return;
  }
  argv = cstr_array(env, jargv, exe);
  envp = cstr_array(env, jenv, NULL);
  if ((pid = fork()) == 0)
  {
    setsid();
    pid = fork();
    if (pid == 0)
    {
      dup2(devnull, 0);
      dup2(devnull, 1);
      dup2(devnull, 2);
      if (envp)
        execve(exe, argv, envp);
      else
        execv(exe, argv);
    }
    if (pid != 0 && pid != -1)
      _exit(0);
    err = errno;
    if (write(pfd[1], &err, sizeof err) < 0)
      _exit(2);
    _exit(1);
  }
  close(pfd[1]);
  close(devnull);
  if (pid < 0)
    err = errno;
  else
  {
    waitpid(pid, &status, 0);
    if (read(pfd[0], &err, sizeof err) != sizeof err)
      err = 0;
  }
  close(pfd[0]);
  free_array(argv);
  free_array(envp);
  if (err != 0)
    throw_msg(env, "UtilException", "%s: %s", exe, strerror(err));
}

JNIEXPORT jstring JNICALL Java_oracle_ops_mgmt_has_UtilNative_getLocalHostName
  (JNIEnv *env, jclass cls, jobject result)
{
  char host[256] = "";

  begin(env, result);
  if (gethostname(host, sizeof host - 1) != 0)
    fail(env, result, errno, "gethostname: %s", strerror(errno));
  return (*env)->NewStringUTF(env, host);
}

/* The open alert log, from the first write until terminateAlertLogContext. */
static FILE *s_alertLog;

/* Opens <CRS home>/log/<host>/alert<host>.log, making its folders; returns 0 or -1. */
static int open_alert_log(JNIEnv *env, jobject result)
{
  char home[PATH_MAX], host[256] = "", path[2 * PATH_MAX];

  if (crs_home(home, sizeof home) == NULL)
  {
    fail(env, result, ENOENT, "The CRS home is not defined");
    return -1;
  }
  gethostname(host, sizeof host - 1);
  snprintf(path, sizeof path, "%s/log", home);
  mkdir(path, 0755);
  snprintf(path, sizeof path, "%s/log/%s", home, host);
  mkdir(path, 0755);
  snprintf(path, sizeof path, "%s/log/%s/alert%s.log", home, host, host);
  if ((s_alertLog = fopen(path, "a")) == NULL)
  {
    fail(env, result, errno, "%s: %s", path, strerror(errno));
    return -1;
  }
  return 0;
}

JNIEXPORT void JNICALL Java_oracle_ops_mgmt_has_UtilNative_writeToAlertLog
  (JNIEnv *env, jclass cls, jobject result, jint number, jstring jtext)
{
  char stamp[64];
  struct timeval tv;
  struct tm tm;
  ARG(text, jtext);

  begin(env, result);
  if (s_alertLog == NULL && open_alert_log(env, result) != 0)
    return;
  gettimeofday(&tv, NULL);
  strftime(stamp, sizeof stamp, "%Y-%m-%d %H:%M:%S", localtime_r(&tv.tv_sec, &tm));
  fprintf(s_alertLog, "%s.%03ld [%d] %s\n", stamp, (long) tv.tv_usec / 1000, (int) number, text);
  if (fflush(s_alertLog) != 0)
    fail(env, result, errno, "alert log: %s", strerror(errno));
}

JNIEXPORT void JNICALL Java_oracle_ops_mgmt_has_UtilNative_terminateAlertLogContext
  (JNIEnv *env, jclass cls, jobject result)
{
  begin(env, result);
  if (s_alertLog != NULL)
    fclose(s_alertLog);
  s_alertLog = NULL;
}

/* ---------------------------------------------------------------- ClusterUtilNative */

/* A value that the cluster file must hold; NULL with a ClusterUtilException thrown if not. */
static const char *required(JNIEnv *env, props_t *p, const char *key)
{
  const char *v = cl_get(p, key);
  if (v == NULL)
    throw_msg(env, "ClusterUtilException", "%s is not set in %s", key, p->path);
  return v;
}

/* The value of key as a Java string, or NULL with the exception thrown. */
static jstring cluster_string(JNIEnv *env, jobject result, const char *key)
{
  props_t p;
  const char *v;
  jstring s = NULL;

  begin(env, result);
  if (cl_open(env, &p, 0) != 0)
    return NULL;
  if ((v = required(env, &p, key)) != NULL)
    s = (*env)->NewStringUTF(env, v);
  cl_close(&p);
  return s;
}

/* Attribute attr of the node (node.<node>.<attr>), or NULL with a ClusterUtilException thrown. */
static const char *node_attr(JNIEnv *env, props_t *p, const char *node, const char *attr)
{
  const char *v = NULL;

  if (node == NULL || !is_node(p, node))
    throw_msg(env, "ClusterUtilException", "Node %s is not in the cluster",
              node ? node : "(no local node)");
  else if ((v = cl_getf(p, "node.%s.%s", node, attr)) == NULL)
    throw_msg(env, "ClusterUtilException", "node.%s.%s is not set in %s", node, attr, p->path);
  return v;
}

JNIEXPORT jstring JNICALL Java_oracle_ops_mgmt_has_ClusterUtilNative_getClusterName
  (JNIEnv *env, jclass cls, jobject result)
{
  return cluster_string(env, result, "cluster.name");
}

JNIEXPORT jstring JNICALL Java_oracle_ops_mgmt_has_ClusterUtilNative_getClusterGUID
  (JNIEnv *env, jclass cls, jobject result)
{
  return cluster_string(env, result, "cluster.guid");
}

JNIEXPORT jstring JNICALL Java_oracle_ops_mgmt_has_ClusterUtilNative_getASMMode
  (JNIEnv *env, jclass cls, jobject result)
{
  return cluster_string(env, result, "asm.mode");
}

/* A new random GUID: 32 hex digits. */
JNIEXPORT jstring JNICALL Java_oracle_ops_mgmt_has_ClusterUtilNative_generateClusterGUID
  (JNIEnv *env, jclass cls, jobject result)
{
  unsigned char bytes[16];
  char guid[33];
  int fd = open("/dev/urandom", O_RDONLY);

  begin(env, result);
  if (fd < 0 || read(fd, bytes, sizeof bytes) != sizeof bytes)
  {
    fail(env, result, errno, "/dev/urandom: %s", strerror(errno));
    if (fd >= 0)
      close(fd);
    return NULL;
  }
  close(fd);
  for (int i = 0; i < 16; i++)
    sprintf(guid + 2 * i, "%02x", bytes[i]);
  return (*env)->NewStringUTF(env, guid);
}

JNIEXPORT jstring JNICALL Java_oracle_ops_mgmt_has_ClusterUtilNative_getLocalNodeName
  (JNIEnv *env, jclass cls, jobject result)
{
  props_t p;
  jstring s = NULL;

  begin(env, result);
  if (cl_open(env, &p, 0) != 0)
    return NULL;
  if (local_node(&p) != NULL)
    s = (*env)->NewStringUTF(env, local_node(&p));
  else
    throw_msg(env, "ClusterUtilException", "local.node is not set in %s", p.path);
  cl_close(&p);
  return s;
}

/*
 * The nodes in the order of nodes whose role (or, when isActive, active role, of active nodes
 * only) is flag; flag 0 (NodeRole.NONE) takes every role.
 */
JNIEXPORT jobjectArray JNICALL Java_oracle_ops_mgmt_has_ClusterUtilNative_getNodeNames
  (JNIEnv *env, jclass cls, jobject result, jint flag, jboolean isActive)
{
  props_t p;
  char **nodes, **keep;
  int n, k = 0;
  jobjectArray arr;

  begin(env, result);
  if (cl_open(env, &p, 0) != 0)
    return NULL;
  nodes = split(cl_get(&p, "nodes"), " \t", &n);
  keep = calloc(n + 1, sizeof *keep);
  for (int i = 0; i < n; i++)
  {
    const char *role = cl_getf(&p, "node.%s.%s", nodes[i], isActive ? "activerole" : "role");
    const char *active = cl_getf(&p, "node.%s.active", nodes[i]);
    if (isActive && (active == NULL || strcmp(active, "true") != 0))
      continue;
    if (flag == 0 || (role != NULL && atoi(role) == flag))
      keep[k++] = nodes[i];
  }
  arr = string_array(env, keep, k);
  free(keep);
  free_array(nodes);
  cl_close(&p);
  return arr;
}

JNIEXPORT jstring JNICALL Java_oracle_ops_mgmt_has_ClusterUtilNative_getHostName
  (JNIEnv *env, jclass cls, jobject result, jstring jnode)
{
  props_t p;
  const char *host;
  jstring s = NULL;
  ARG(node, jnode);

  begin(env, result);
  if (cl_open(env, &p, 0) != 0)
    return NULL;
  if ((host = node_attr(env, &p, node, "hostname")) != NULL)
    s = (*env)->NewStringUTF(env, host);
  cl_close(&p);
  return s;
}

/* The role attr (role or activerole) of node, the local node when node is NULL. */
static jint node_role(JNIEnv *env, jobject result, const char *node, const char *attr)
{
  props_t p;
  const char *role;
  jint r = 0;

  begin(env, result);
  if (cl_open(env, &p, 0) != 0)
    return 0;
  if ((role = node_attr(env, &p, node ? node : local_node(&p), attr)) != NULL)
    r = atoi(role);
  cl_close(&p);
  return r;
}

JNIEXPORT jint JNICALL Java_oracle_ops_mgmt_has_ClusterUtilNative_getNodeActiveRole
  (JNIEnv *env, jclass cls, jobject result)
{
  return node_role(env, result, NULL, "activerole");
}

JNIEXPORT jint JNICALL Java_oracle_ops_mgmt_has_ClusterUtilNative_getNodeConfiguredRole
  (JNIEnv *env, jclass cls, jobject result, jstring jnode)
{
  ARG(node, jnode);
  return node_role(env, result, node, "role");
}

JNIEXPORT jboolean JNICALL Java_oracle_ops_mgmt_has_ClusterUtilNative_isNodeNum0Exists
  (JNIEnv *env, jclass cls, jobject result)
{
  props_t p;
  char **nodes;
  jboolean found = JNI_FALSE;

  begin(env, result);
  if (cl_open(env, &p, 0) != 0)
    return JNI_FALSE;
  nodes = split(cl_get(&p, "nodes"), " \t", NULL);
  for (char **n = nodes; *n != NULL; n++)
  {
    const char *num = cl_getf(&p, "node.%s.number", *n);
    if (num != NULL && strcmp(num, "0") == 0)
      found = JNI_TRUE;
  }
  free_array(nodes);
  cl_close(&p);
  return found;
}

JNIEXPORT jint JNICALL Java_oracle_ops_mgmt_has_ClusterUtilNative_getCSSMode
  (JNIEnv *env, jclass cls, jobject result)
{
  props_t p;
  const char *mode;
  jint m = 0;

  begin(env, result);
  if (cl_open(env, &p, 0) != 0)
    return 0;
  if ((mode = required(env, &p, "css.mode")) != NULL)
    m = atoi(mode);
  cl_close(&p);
  return m;
}

/* One member of a group: group.<group>.<member>=<node> <number>. */
typedef struct
{
  const char *member;
  char node[256];
  long number;
} member_t;

/* The next member of group at line *i or after; 0 when there is none. */
static int next_member(props_t *p, const char *group, int *i, member_t *m)
{
  size_t n = strlen(group);

  for (; *i < p->n; (*i)++)
  {
    const char *key = p->lines[*i].key;
    if (key == NULL || strncmp(key, "group.", 6) != 0 || strncmp(key + 6, group, n) != 0
        || key[6 + n] != '.')
      continue;
    m->member = key + 7 + n;
    m->node[0] = '\0';
    m->number = -1;
    sscanf(p->lines[(*i)++].val, "%255s %ld", m->node, &m->number);
    return 1;
  }
  return 0;
}

/*
 * Looks for the member of group named member (any, when NULL) on node (any, when NULL; the
 * local node when local). Returns 1 with *m filled, 0 when there is none, -1 when the cluster
 * is down (thrown).
 */
static int find_member(JNIEnv *env, const char *group, const char *member, const char *node,
                       int local, member_t *m)
{
  props_t p;
  int found = 0;

  if (cl_open(env, &p, 0) != 0)
    return -1;
  if (local && (node = local_node(&p)) == NULL)
    node = "";  /* no local node: no member is on it */
  for (int i = 0; !found && next_member(&p, group, &i, m);)
    found = (member == NULL || strcmp(m->member, member) == 0)
            && (node == NULL || strcmp(m->node, node) == 0);
  m->member = NULL;  /* points into p */
  cl_close(&p);
  return found;
}

JNIEXPORT jboolean JNICALL Java_oracle_ops_mgmt_has_ClusterUtilNative_checkClustDb
  (JNIEnv *env, jclass cls, jobject result, jstring jgroup, jboolean bskgxn)
{
  member_t m;
  ARG(group, jgroup);

  begin(env, result);
  return find_member(env, group, NULL, NULL, 1, &m) == 1;
}

JNIEXPORT jboolean JNICALL Java_oracle_ops_mgmt_has_ClusterUtilNative_checkInstance
  (JNIEnv *env, jclass cls, jobject result, jstring jgroup, jstring jinst, jboolean bskgxn)
{
  member_t m;
  ARG(group, jgroup);
  ARG(inst, jinst);

  begin(env, result);
  return find_member(env, group, inst, NULL, 1, &m) == 1;
}

JNIEXPORT jint JNICALL Java_oracle_ops_mgmt_has_ClusterUtilNative_getInstanceNumber
  (JNIEnv *env, jclass cls, jobject result, jstring jgroup, jstring jinst)
{
  member_t m;
  int found;
  ARG(group, jgroup);
  ARG(inst, jinst);

  begin(env, result);
  if ((found = find_member(env, group, inst, NULL, 0, &m)) == 0)
    throw_msg(env, "ClusterUtilException", "Instance %s is not in group %s", inst, group);
  return found == 1 ? m.number : -1;
}

JNIEXPORT jint JNICALL Java_oracle_ops_mgmt_has_ClusterUtilNative_getGSDPortNum
  (JNIEnv *env, jclass cls, jobject result, jstring jgroup, jstring jnode, jboolean bskgxn)
{
  member_t m;
  int found;
  ARG(group, jgroup);
  ARG(node, jnode);

  begin(env, result);
  if ((found = find_member(env, group, NULL, node, 0, &m)) == 0)
    throw_msg(env, "ClusterUtilException", "Node %s is not in group %s", node, group);
  return found == 1 ? m.number : -1;
}

JNIEXPORT void JNICALL Java_oracle_ops_mgmt_has_ClusterUtilNative_pollCSSGroup
  (JNIEnv *env, jclass cls, jobject result, jstring jgroup)
{
  member_t m;
  ARG(group, jgroup);

  begin(env, result);
  if (find_member(env, group, NULL, NULL, 0, &m) == 0)
    throw_msg(env, "ClusterUtilException", "Group %s has no member", group);
}

/* The nodes of the group's members. */
static jobjectArray member_nodes(JNIEnv *env, jobject result, jstring jgroup)
{
  props_t p;
  member_t m;
  char **nodes;
  int n = 0;
  jobjectArray arr;
  ARG(group, jgroup);

  begin(env, result);
  if (cl_open(env, &p, 0) != 0)
    return NULL;
  nodes = calloc(p.n + 1, sizeof *nodes);
  for (int i = 0; next_member(&p, group, &i, &m);)
    nodes[n++] = strdup(m.node);
  arr = string_array(env, nodes, n);
  free_array(nodes);
  cl_close(&p);
  return arr;
}

JNIEXPORT jobjectArray JNICALL Java_oracle_ops_mgmt_has_ClusterUtilNative_getLiveDaemons
  (JNIEnv *env, jclass cls, jobject result, jstring jgroup, jboolean bskgxn)
{
  return member_nodes(env, result, jgroup);
}

JNIEXPORT jobjectArray JNICALL Java_oracle_ops_mgmt_has_ClusterUtilNative_get9iDaemons
  (JNIEnv *env, jclass cls, jobject result, jstring jgroup)
{
  return member_nodes(env, result, jgroup);
}

/* Registers the local node in the group with the port: group.<group>.<node>=<node> <port>. */
JNIEXPORT void JNICALL Java_oracle_ops_mgmt_has_ClusterUtilNative_regInGroup
  (JNIEnv *env, jclass cls, jobject result, jstring jgroup, jint port, jboolean bskgxn)
{
  props_t p;
  const char *node;
  char key[PATH_MAX + 300], val[300];
  ARG(group, jgroup);

  begin(env, result);
  if (cl_open(env, &p, 1) != 0)
    return;
  if ((node = local_node(&p)) == NULL)
  {
    throw_msg(env, "ClusterUtilException", "local.node is not set in %s", p.path);
    cl_close(&p);
    return;
  }
  snprintf(key, sizeof key, "group.%s.%s", group, node);
  snprintf(val, sizeof val, "%s %d", node, (int) port);
  cl_set(&p, key, val);
  cl_commit(env, result, &p);
}

/*
 * For each dg.<name>.disks=<path> ..., adds each disk to the result, then sets the group's
 * attributes from dg.<name>=<size> <free> <redundancy> <asm compatibility> <db compatibility>.
 */
JNIEXPORT void JNICALL Java_oracle_ops_mgmt_has_ClusterUtilNative_getDiskGroups
  (JNIEnv *env, jclass cls, jobject result)
{
  props_t p;
  jclass rc = (*env)->GetObjectClass(env, result);
  jmethodID addDisk = (*env)->GetMethodID(env, rc, "addDisk",
                                          "(Ljava/lang/String;Ljava/lang/String;)V");
  jmethodID setAttrs = (*env)->GetMethodID(env, rc, "setDGAttributes",
      "(Ljava/lang/String;IILjava/lang/String;Ljava/lang/String;Ljava/lang/String;)V");

  begin(env, result);
  if (cl_open(env, &p, 0) != 0)
    return;
  for (int i = 0; i < p.n && !(*env)->ExceptionCheck(env); i++)
  {
    const char *key = p.lines[i].key, *attrs;
    size_t len = key ? strlen(key) : 0;
    char name[1024], red[64], asmc[64], dbc[64];
    int size, avail;
    jstring jname;

    if (len <= 9 || strncmp(key, "dg.", 3) != 0 || strcmp(key + len - 6, ".disks") != 0)
      continue;
    snprintf(name, sizeof name, "%.*s", (int) (len - 9), key + 3);
    jname = (*env)->NewStringUTF(env, name);
    char **disks = split(p.lines[i].val, " \t", NULL);
    for (char **d = disks; *d != NULL; d++)
      (*env)->CallVoidMethod(env, result, addDisk, (*env)->NewStringUTF(env, *d), jname);
    free_array(disks);
    attrs = cl_getf(&p, "dg.%s", name);
    if (attrs != NULL
        && sscanf(attrs, "%d %d %63s %63s %63s", &size, &avail, red, asmc, dbc) == 5)
      (*env)->CallVoidMethod(env, result, setAttrs, jname, size, avail,
                             (*env)->NewStringUTF(env, red), (*env)->NewStringUTF(env, asmc),
                             (*env)->NewStringUTF(env, dbc));
  }
  cl_close(&p);
}

/* The DHCP client id of a cluster resource: <cluster>-<resource>-<type>. */
JNIEXPORT jstring JNICALL Java_oracle_ops_mgmt_has_ClusterUtilNative_getClientID
  (JNIEnv *env, jclass cls, jobject result, jstring jcluster, jstring jres, jstring jtype)
{
  char id[3 * PATH_MAX + 3];
  ARG(cluster, jcluster);
  ARG(res, jres);
  ARG(type, jtype);

  begin(env, result);
  snprintf(id, sizeof id, "%s-%s-%s", cluster, res, type);
  return (*env)->NewStringUTF(env, id);
}

JNIEXPORT void JNICALL Java_oracle_ops_mgmt_has_ClusterUtilNative_DHCPReleaseLease
  (JNIEnv *env, jclass cls, jobject result, jstring jid)
{
  remove_entry(env, result, "lease", jid, "ClusterUtilException",
               "No lease is held for client id %s");
}

/* ---------------------------------------------------------------- VIPNative */

/* Throws NodeNotFoundException for the one node. */
static void throw_node_not_found(JNIEnv *env, const char *node)
{
  char *nodes[] = { (char *) node };
  jclass c = (*env)->FindClass(env, PKG "NodeNotFoundException");
  jobjectArray arr = string_array(env, nodes, 1);
  jthrowable e;

  if (c == NULL || arr == NULL)
    return;
  e = (*env)->NewObject(env, c, (*env)->GetMethodID(env, c, "<init>", "([Ljava/lang/String;)V"),
                        arr);
  if (e != NULL)
    (*env)->Throw(env, e);
}

/* Adds name to the n names of v unless it is there already. */
static void add_once(char **v, int *n, const char *name)
{
  for (int i = 0; i < *n; i++)
    if (strcmp(v[i], name) == 0)
      return;
  v[(*n)++] = strdup(name);
}

/*
 * The names of this machine's interfaces with an IPv4 address, loopback left out, each once;
 * with sameNet, only those on the subnet of ip under mask (network byte order). NULL with the
 * failure in result when the interfaces cannot be read.
 */
static char **ipv4_interfaces(JNIEnv *env, jobject result, int sameNet, in_addr_t ip,
                              in_addr_t mask, int *n)
{
  struct ifaddrs *all, *a;
  char **v;
  int count = 0;

  *n = 0;
  if (getifaddrs(&all) != 0)
  {
    fail(env, result, errno, "getifaddrs: %s", strerror(errno));
    return NULL;
  }
  for (a = all; a != NULL; a = a->ifa_next)
    count++;
  v = calloc(count + 1, sizeof *v);
  for (a = all; a != NULL; a = a->ifa_next)
  {
    in_addr_t addr;
    if (a->ifa_addr == NULL || a->ifa_addr->sa_family != AF_INET || (a->ifa_flags & IFF_LOOPBACK))
      continue;
    addr = ((struct sockaddr_in *) a->ifa_addr)->sin_addr.s_addr;
    if (!sameNet || (addr & mask) == (ip & mask))
      add_once(v, n, a->ifa_name);
  }
  freeifaddrs(all);
  return v;
}

JNIEXPORT jobjectArray JNICALL Java_oracle_ops_mgmt_has_VIPNative_listNetInterfaces
  (JNIEnv *env, jclass cls, jobject result)
{
  int n;
  char **v;
  jobjectArray arr = NULL;

  begin(env, result);
  if ((v = ipv4_interfaces(env, result, 0, 0, 0, &n)) == NULL)
    return NULL;
  if (n == 0)
    throw_msg(env, "NetInterfaceNotFoundException",
              "No network interface with an IPv4 address is found on this node");
  else
    arr = string_array(env, v, n);
  free_array(v);
  return arr;
}

JNIEXPORT jobjectArray JNICALL Java_oracle_ops_mgmt_has_VIPNative_listNetInterfacesEx
  (JNIEnv *env, jclass cls, jobject result)
{
  struct if_nameindex *all = if_nameindex();
  char **v;
  int n = 0, count = 0;
  jobjectArray arr;

  begin(env, result);
  if (all == NULL)
  {
    fail(env, result, errno, "if_nameindex: %s", strerror(errno));
    return NULL;
  }
  while (all[count].if_name != NULL)
    count++;
  v = calloc(count + 1, sizeof *v);
  for (int i = 0; i < count; i++)
    add_once(v, &n, all[i].if_name);
  if_freenameindex(all);
  arr = string_array(env, v, n);
  free_array(v);
  return arr;
}

JNIEXPORT jstring JNICALL Java_oracle_ops_mgmt_has_VIPNative_getNetMask
  (JNIEnv *env, jclass cls, jobject result, jstring jif)
{
  struct ifaddrs *all, *a;
  char mask[INET_ADDRSTRLEN] = "";
  ARG(netIf, jif);

  begin(env, result);
  if (getifaddrs(&all) != 0)
  {
    fail(env, result, errno, "getifaddrs: %s", strerror(errno));
    return NULL;
  }
  for (a = all; a != NULL && mask[0] == '\0'; a = a->ifa_next)
    if (a->ifa_addr != NULL && a->ifa_addr->sa_family == AF_INET && a->ifa_netmask != NULL
        && strcmp(a->ifa_name, netIf) == 0)
      inet_ntop(AF_INET, &((struct sockaddr_in *) a->ifa_netmask)->sin_addr, mask, sizeof mask);
  freeifaddrs(all);
  if (mask[0] != '\0')
    return (*env)->NewStringUTF(env, mask);
  throw_msg(env, "NetInterfaceNotFoundException",
            "Network interface %s with an IPv4 address is not found on this node", netIf);
  return NULL;
}

/* The IPv4 address s in network byte order; -1 with a VIPException thrown if it is not one. */
static int parse_ipv4(JNIEnv *env, const char *s, in_addr_t *addr)
{
  struct in_addr a;

  if (inet_pton(AF_INET, s, &a) == 1)
  {
    *addr = a.s_addr;
    return 0;
  }
  throw_msg(env, "VIPException", "%s is not an IPv4 address", s);
  return -1;
}

/* True when every address is in 10/8, 172.16/12 or 192.168/16. */
JNIEXPORT jboolean JNICALL Java_oracle_ops_mgmt_has_VIPNative_isInterfacesPrivate
  (JNIEnv *env, jclass cls, jobject result, jobjectArray jaddrs)
{
  char **addrs = cstr_array(env, jaddrs, NULL);
  jboolean all = JNI_TRUE;
  in_addr_t a;

  begin(env, result);
  for (char **s = addrs; s != NULL && *s != NULL; s++)
  {
    if (parse_ipv4(env, *s, &a) != 0)
    {
      all = JNI_FALSE;
      break;
    }
    a = ntohl(a);
    if ((a >> 24) != 10 && (a >> 20) != ((172 << 4) | 1) && (a >> 16) != ((192 << 8) | 168))
      all = JNI_FALSE;
  }
  free_array(addrs);
  return all;
}

/*
 * Records vip.<name>=<ip> <node> <mask> <interface,...>. With no interfaces given, they are
 * this machine's interfaces on the subnet of ip under mask. The address is not put on a device.
 */
JNIEXPORT void JNICALL Java_oracle_ops_mgmt_has_VIPNative_createVIP
  (JNIEnv *env, jclass cls, jobject result, jstring jname, jstring jip, jstring jnode,
   jstring jmask, jobjectArray jifs)
{
  props_t p;
  in_addr_t ip, mask;
  char key[PATH_MAX + 8], val[4 * PATH_MAX], **ifs = NULL;
  int n = 0;
  ARG(name, jname);
  ARG(ipStr, jip);
  ARG(node, jnode);
  ARG(maskStr, jmask);

  begin(env, result);
  if (parse_ipv4(env, ipStr, &ip) != 0 || parse_ipv4(env, maskStr, &mask) != 0
      || cl_open(env, &p, 1) != 0)
    return;
  snprintf(key, sizeof key, "vip.%s", name);
  if (!is_node(&p, node))
    throw_node_not_found(env, node);
  else if (cl_get(&p, key) != NULL)
    throw_msg(env, "AlreadyExistsException", "VIP %s exists already", name);
  else if (jifs != NULL && (n = (*env)->GetArrayLength(env, jifs)) > 0)
    ifs = cstr_array(env, jifs, NULL);
  else if ((ifs = ipv4_interfaces(env, result, 1, ip, mask, &n)) != NULL && n == 0)
    throw_msg(env, "NetInterfaceNotFoundException",
              "No network interface of this node is on the subnet of %s/%s", ipStr, maskStr);
  if (n == 0)
  {
    free_array(ifs);
    cl_close(&p);
    return;
  }
  snprintf(val, sizeof val, "%s %s %s ", ipStr, node, maskStr);
  for (int i = 0; i < n; i++)
    snprintf(val + strlen(val), sizeof val - strlen(val), "%s%s", i ? "," : "", ifs[i]);
  free_array(ifs);
  cl_set(&p, key, val);
  cl_commit(env, result, &p);
}

JNIEXPORT void JNICALL Java_oracle_ops_mgmt_has_VIPNative_deleteVIP
  (JNIEnv *env, jclass cls, jobject result, jstring jname)
{
  remove_entry(env, result, "vip", jname, "VIPNotFoundException", "VIP %s is not found");
}

/* ---------------------------------------------------------------- ClusterAliasNative */

JNIEXPORT jboolean JNICALL Java_oracle_ops_mgmt_has_ClusterAliasNative_checkForClusterAliasSupport
  (JNIEnv *env, jclass cls, jobject result)
{
  props_t p;
  const char *v;
  jboolean supported;

  begin(env, result);
  if (cl_open(env, &p, 0) != 0)
    return JNI_FALSE;
  v = cl_get(&p, "alias.supported");
  supported = v != NULL && strcmp(v, "true") == 0;
  cl_close(&p);
  return supported;
}

/*
 * Opens the cluster file for a change of alias: returns 0 with p open, or -1 with p closed and
 * a ClusterAliasNotFoundException thrown when the alias is absent and must exist.
 */
static int open_alias(JNIEnv *env, props_t *p, const char *alias, int mustExist)
{
  if (cl_open(env, p, 1) != 0)
    return -1;
  if (mustExist && cl_getf(p, "alias.%s", alias) == NULL)
  {
    throw_msg(env, "ClusterAliasNotFoundException", "Cluster alias %s is not found", alias);
    cl_close(p);
    return -1;
  }
  return 0;
}

/* Records alias.<alias>=<ip> <mask>. */
JNIEXPORT void JNICALL Java_oracle_ops_mgmt_has_ClusterAliasNative_createClusterAlias
  (JNIEnv *env, jclass cls, jobject result, jstring jalias, jstring jip, jstring jmask)
{
  props_t p;
  char key[PATH_MAX + 8], val[2 * PATH_MAX];
  ARG(alias, jalias);
  ARG(ip, jip);
  ARG(mask, jmask);

  begin(env, result);
  if (open_alias(env, &p, alias, 0) != 0)
    return;
  snprintf(key, sizeof key, "alias.%s", alias);
  if (cl_get(&p, key) != NULL)
  {
    throw_msg(env, "AlreadyExistsException", "Cluster alias %s exists already", alias);
    cl_close(&p);
    return;
  }
  snprintf(val, sizeof val, "%s %s", ip, mask);
  cl_set(&p, key, val);
  cl_commit(env, result, &p);
}

JNIEXPORT void JNICALL Java_oracle_ops_mgmt_has_ClusterAliasNative_deleteClusterAlias
  (JNIEnv *env, jclass cls, jobject result, jstring jalias)
{
  props_t p;
  char key[PATH_MAX + 16];
  ARG(alias, jalias);

  begin(env, result);
  if (open_alias(env, &p, alias, 1) != 0)
    return;
  snprintf(key, sizeof key, "alias.%s", alias);
  cl_set(&p, key, NULL);
  snprintf(key, sizeof key, "alias.%s.nodes", alias);
  cl_set(&p, key, NULL);
  cl_commit(env, result, &p);
}

/* Adds (add) or removes the local node in alias.<alias>.nodes. */
static void alias_member(JNIEnv *env, jobject result, jstring jalias, int add)
{
  props_t p;
  const char *node;
  char key[PATH_MAX + 16], val[8192] = "", **nodes;
  int found = 0;
  ARG(alias, jalias);

  begin(env, result);
  if (open_alias(env, &p, alias, 1) != 0)
    return;
  node = local_node(&p);
  snprintf(key, sizeof key, "alias.%s.nodes", alias);
  nodes = split(cl_get(&p, key), " \t", NULL);
  for (char **n = nodes; *n != NULL; n++)
  {
    if (node != NULL && strcmp(*n, node) == 0)
      found = 1;
    else
      snprintf(val + strlen(val), sizeof val - strlen(val), "%s%s", *val ? " " : "", *n);
  }
  free_array(nodes);
  if (node == NULL || (!add && !found))
    throw_node_not_found(env, node ? node : "(no local node)");
  else if (add && found)
    throw_msg(env, "AlreadyExistsException", "Node %s is in cluster alias %s already", node,
              alias);
  if ((*env)->ExceptionCheck(env))
  {
    cl_close(&p);
    return;
  }
  if (add)
    snprintf(val + strlen(val), sizeof val - strlen(val), "%s%s", *val ? " " : "", node);
  cl_set(&p, key, *val ? val : NULL);
  cl_commit(env, result, &p);
}

JNIEXPORT void JNICALL Java_oracle_ops_mgmt_has_ClusterAliasNative_addNodeToClusterAlias
  (JNIEnv *env, jclass cls, jobject result, jstring jalias)
{
  alias_member(env, result, jalias, 1);
}

JNIEXPORT void JNICALL Java_oracle_ops_mgmt_has_ClusterAliasNative_removeNodeFromClusterAlias
  (JNIEnv *env, jclass cls, jobject result, jstring jalias)
{
  alias_member(env, result, jalias, 0);
}

/* ---------------------------------------------------------------- CLSREventNative */

/* Records the local node under event.nodedown. */
JNIEXPORT void JNICALL Java_oracle_ops_mgmt_has_CLSREventNative_postNodeDownEvent
  (JNIEnv *env, jclass cls, jobject result)
{
  props_t p;

  begin(env, result);
  if (cl_open(env, &p, 1) != 0)
    return;
  if (local_node(&p) == NULL)
  {
    throw_msg(env, "CLSREventException", "local.node is not set in %s", p.path);
    cl_close(&p);
    return;
  }
  cl_set(&p, "event.nodedown", local_node(&p));
  cl_commit(env, result, &p);
}

/* Waits until a node down event is recorded, then takes it away. */
JNIEXPORT void JNICALL Java_oracle_ops_mgmt_has_CLSREventNative_waitForNodeDownEvent
  (JNIEnv *env, jclass cls, jobject result)
{
  props_t p;

  begin(env, result);
  for (;;)
  {
    if (cl_open(env, &p, 1) != 0)
      return;
    if (cl_get(&p, "event.nodedown") != NULL)
      break;
    cl_close(&p);
    usleep(100 * 1000);
  }
  cl_set(&p, "event.nodedown", NULL);
  cl_commit(env, result, &p);
}
