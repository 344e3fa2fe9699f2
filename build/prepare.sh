#!/bin/bash
# Run by Maven in generate-sources:
#  1. links the source files that build/sources.list names into target/src-build (the only sources compiled);
#  2. unpacks each AAR's classes into target/classes and links all res/ folders with Debian's aapt
#     into R.java for the app, the packages the code imports R from, and every library package;
#  3. writes Robolectric's test config (manifest and resource apk).
set -e
t=target; mkdir -p $t/classes $t/generated-sources/r $t/test-classes/com/android/tools
rm -rf $t/src-build $t/maven-status; mkdir -p $t/src-build  # javac's stale-file list would delete classes that Kotlin now makes
# sources.list: one path a line under src/main/java, a file or a folder; "-path" leaves a path out again;
# "stubs/<name>" takes the stand-in sources under that folder (their paths inside it are package paths)
grep -v '^\s*\(#\|$\)' build/sources.list | sort -s -k1.1,1.1r | while read -r p; do  # "-path" lines last
  case "$p" in
    -*) rm -rf "$t/src-build/${p#-}" ;;
    stubs/*) (cd "$p" && find . -type f \( -name '*.kt' -o -name '*.java' \)) | while read -r f; do
         mkdir -p "$t/src-build/$(dirname "$f")"; ln -sf "$PWD/$p/$f" "$t/src-build/$f"; done ;;
    *) (cd src/main/java && find "$p" -type f \( -name '*.kt' -o -name '*.java' \)) | while read -r f; do
         mkdir -p "$t/src-build/$(dirname "$f")"; ln -sf "$PWD/src/main/java/$f" "$t/src-build/$f"; done ;;
  esac
done
# FirebaseUI's POM imports a Firebase BOM that the registry does not serve, so Maven can't list it: its AAR alone is fetched
ui=${1:-$HOME/.m2/repository}/com/firebaseui/firebase-ui-auth/8.0.2/firebase-ui-auth-8.0.2.aar
# (the dependency plugin's 2.10 get does not read the POM's imports; 3.x stops at the missing BOM)
[ -f $ui ] || mvn -q -B org.apache.maven.plugins:maven-dependency-plugin:2.10:get -Dtransitive=false -Dmaven.repo.local=${1:-$HOME/.m2/repository} \
  -Dartifact=com.firebaseui:firebase-ui-auth:8.0.2:aar
cp $ui $t/aar-files/
S=(); P=(); rm -rf $t/assets; mkdir -p $t/assets
for f in $t/aar-files/*.aar; do n=$(basename $f .aar); [ -d $t/aar/$n ] || { mkdir -p $t/aar/$n; unzip -qo $f -d $t/aar/$n; }; done
for d in $t/aar/*/; do
  if [ -f $d/classes.jar ] && [ ! -f $d/.unpacked ]; then unzip -qo $d/classes.jar -d $t/classes; touch $d/.unpacked; fi
  [ -d $d/assets ] && cp -r $d/assets/. $t/assets/  # the libraries' assets (libphonenumber's metadata) go into one folder for aapt's -A
  if [ -d $d/res ]; then
    rm -rf $d/res/*-v3[0-9]  # API 30+ alternatives name attrs that the API 29 framework-res.apk lacks
    find $d/res -path '*/layout*/*.xml' -exec sed -i 's|"@id/|"@+id/|g' {} +  # aapt v1 wants ids declared before use
    # what Debian's aapt (v1) can't read: android:lStar, <id name/>, a format on a framework attr, a % <dimen>, <macro> (inlined)
    [ -f $d/res/values/values.xml ] && sed -i -e '/name="android:lStar"/d' -e 's|<id name="\([^"]*\)"/>|<item type="id" name="\1"/>|g' \
      -e 's|<attr format="[^"]*" name="android:|<attr name="android:|' \
      -e 's|<dimen name="\([^"]*\)">\([0-9.]*%\)</dimen>|<item name="\1" type="dimen">\2</item>|' $d/res/values/values.xml
    grep -q '<macro ' $d/res/values/values.xml 2>/dev/null && python3 - $d/res <<'PY'
import re, sys, pathlib
res = pathlib.Path(sys.argv[1]); vals = res / "values/values.xml"
macros = dict(re.findall(r'<macro name="([^"]+)">([^<]*)</macro>', vals.read_text()))
for f in res.rglob("*.xml"):
    s = f.read_text(); n = re.sub(r'\s*<macro name="[^"]+">[^<]*</macro>', '', s)
    n = re.sub(r'@macro/([A-Za-z0-9_.]+)', lambda m: macros[m.group(1)], n)
    if n != s: f.write_text(n)
PY
    S+=(-S $d/res); P+=($(sed -n 's/.*package="\([^"]*\)".*/\1/p' $d/AndroidManifest.xml | head -1))
  fi
done
aapt package -f -m --auto-add-overlay -J $t/generated-sources/r -M src/main/AndroidManifest.xml -S src/main/res "${S[@]}" \
  --extra-packages $(IFS=:; echo "app:com.seldafen.base:${P[*]}") -I /usr/share/android-framework-res/framework-res.apk -A $t/assets -F $t/resources.ap_
cat > $t/test-classes/com/android/tools/test_config.properties <<EOT
android_merged_manifest=$PWD/src/main/AndroidManifest.xml
android_resource_apk=$PWD/$t/resources.ap_
android_custom_package=com.seldafen.requ
EOT
