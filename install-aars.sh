#!/bin/bash
# Maven puts no AAR on a class path: install each one's classes.jar as its jar.
set -e
cd $(mktemp -d)
for a in androidx.room:room-runtime-android:2.8.4 androidx.sqlite:sqlite-android:2.6.2 androidx.sqlite:sqlite-framework-android:2.6.2 androidx.arch.core:core-runtime:2.2.0 androidx.preference:preference:1.2.1 androidx.test:monitor:1.8.0; do
  IFS=: read g n v <<< "$a"
  mvn -q dependency:copy -Dartifact=$a:aar -DoutputDirectory=.
  jar xf $n-$v.aar classes.jar
  mvn -q install:install-file -Dfile=classes.jar -DgroupId=$g -DartifactId=$n -Dversion=$v -Dpackaging=jar -DgeneratePom=false
done
