#!/bin/bash
# Run by Maven in generate-sources. Maven can't do these steps itself:
# - copies src/main/java and each stubs/*/java, less the files named in left-out.txt, to target/src,
#   and lists the @ModuleApplication classes among them for AppBridge;
# - unpacks the AARs that Maven copied to target/aars: their classes go into target/classes (so
#   kotlinc and javac see them), their res/ to aapt; SmartRefreshLayout's, built on the old
#   support library, are first rewritten to AndroidX names (scripts/jetify.py);
# - runs aapt (Debian's) on src/main/res and the AARs' res/: R for the app and every package that
#   uses R, and target/resources.ap_, which Robolectric loads.
set -e
cd "$(dirname "$0")/.."
T=target
rm -rf $T/src $T/ex $T/generated-sources/r $T/classes
mkdir -p $T/src $T/ex $T/generated-sources/r $T/classes
sed 's/#.*//;s/[[:space:]]*$//;/^$/d' left-out.txt | sort -u > $T/left-out.sorted
for root in src/main/java stubs/*/java; do
  [ -d "$root" ] || continue
  (cd "$root" && find . -name '*.java' -o -name '*.kt' | sed 's|^\./||' | sort) |
    comm -23 - $T/left-out.sorted | (cd "$root" && xargs -r cp --parents -t "$OLDPWD/$T/src")
done
# the classes annotated @ModuleApplication that this build holds, for AppBridge (the list an
# annotation processor would write)
{ echo "// Written by scripts/prepare.sh: the @ModuleApplication classes in this build."
  echo "package com.wellatro.module.app"; echo "internal val MODULE_APPLICATION_NAMES = listOf<String>("
  grep -rlE --include=*.kt '^@ModuleApplication' $T/src | sort | xargs -r awk '
    /^package /{p=$2} /^@ModuleApplication/{a=1} a&&match($0,/class [A-Za-z0-9_]+/){print "    \"" p "." substr($0,RSTART+6,RLENGTH-6) "\","; a=0}'
  echo ")"; } > $T/generated-sources/r/ModuleApplications.kt
S=""; P=""
for f in $T/aars/*.aar; do
  n=$(basename "$f" .aar); mkdir -p $T/ex/$n; (cd $T/ex/$n && unzip -q -o "../../../$f")
  case $n in refresh-*) python3 scripts/jetify.py $T/ex/$n/classes.jar;; esac
  [ -f $T/ex/$n/classes.jar ] && (cd $T/classes && unzip -q -o ../ex/$n/classes.jar)
  for j in $T/ex/$n/libs/*.jar; do [ -f "$j" ] && (cd $T/classes && unzip -q -o "../../$j"); done
  [ -d $T/ex/$n/res ] && S="$S -S $T/ex/$n/res"
  P="$P:$(grep -o 'package="[^"]*"' $T/ex/$n/AndroidManifest.xml | cut -d'"' -f2)"
done
python3 scripts/res-fix.py $T/ex/*
# packages whose code says R. (imported or in their own package)
P="$P:com.wellatro.common:com.wellatro.commonutil:com.wellatro.customwidgets:com.wellatro.nightmode"
P="$P:com.wellatro.evvaza.newscontent:com.wellatro.evvaza.commodity:com.wellatro.evvaza.fenralin"
P="$P:com.megvii.meglive_sdk:com.wellatro.notchtools:com.wellatro.news.log"
A=""; [ -d src/main/assets ] && A="-A src/main/assets"
aapt package -f -m --auto-add-overlay -M src/main/AndroidManifest.xml -S src/main/res $S $A \
  -I /usr/share/android-framework-res/framework-res.apk \
  -J $T/generated-sources/r -F $T/resources.ap_ --extra-packages "${P#:}"
