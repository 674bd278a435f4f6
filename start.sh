#!/usr/bin/env bash
# The start: the stand-in API server in stubs/, then the app from its launcher activity in
# Robolectric (the Android host here) with the base URL pointed at the stand-in. What each screen
# shows is printed. A user's steps go in as arguments, for example:
#   bash start.sh "type searchEditText kumar" "tap searchButton" "row 1" "tap downloadReport"
set -eu
cd "$(dirname "$0")"
PORT=18090
python3 stubs/server.py $PORT &
trap 'kill $!' EXIT
steps=$(IFS=';'; echo "$*")
mvn -B -q test -Dtest=Launcher -Dbuxar.baseUrl=http://127.0.0.1:$PORT/api/ -Dsteps="$steps"
