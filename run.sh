#!/bin/sh
# The start: runs the app in Robolectric from its launcher activity (StartDriver under src/test/java).
# ./run.sh FILE reads the commands from FILE; ./run.sh alone reads them from standard input.
# Compiles first with stdin closed (the build's aapt step would swallow it); Maven's colour codes
# are filtered out of the print. The driver runs inside Maven's JVM: Robolectric needs java.io opened
# to hand file descriptors on (the camera's FileProvider file, the gallery's picture).
set -e
cd "$(dirname "$0")"
mvn -q -B test-compile </dev/null >&2
# Robolectric's file-descriptor interceptor (a camera or picker answer through MediaStore) needs java.io open.
MAVEN_OPTS="${MAVEN_OPTS:-} --add-opens java.base/java.io=ALL-UNNAMED" mvn -q -B exec:java -Dcommands="${1:+$(cd "$OLDPWD" && realpath "$1")}" | sed -u 's/\x1b\[[0-9;]*m//g'
