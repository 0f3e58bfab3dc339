#!/usr/bin/env bash
# Puts the classes of each AAR in $1 into the class folder $2 (Maven puts no AAR on a class path).
set -e
mkdir -p "$2"
tmp=$(mktemp -d)
for aar in "$1"/*.aar; do
  [ -e "$aar" ] || continue
  unzip -qo "$aar" classes.jar -d "$tmp" 2>/dev/null || continue
  unzip -qo "$tmp/classes.jar" -d "$2" -x 'META-INF/*' || [ $? = 11 ]
  rm -f "$tmp/classes.jar"
done
rm -rf "$tmp"
