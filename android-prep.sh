#!/usr/bin/env bash
# Run by the build after Ivy has fetched target/libs: unpacks every library's classes into
# target/classes and has aapt make target/res.apk with the app's R and each library's R.
set -euo pipefail
cd target
rm -rf aar gen services classes/META-INF/services
mkdir -p aar gen classes services
for lib in libs/*; do
  jar=$lib
  if [[ $lib == *.aar ]]; then
    unzip -qo "$lib" -d "aar/$(basename "$lib" .aar)"
    jar=aar/$(basename "$lib" .aar)/classes.jar
  fi
  [ -f "$jar" ] || continue
  unzip -qo "$jar" -d classes -x 'META-INF/services/*' '*module-info.class' 2>/dev/null
  # Service files of several libraries name the same service: keep every line of each.
  unzip -qo "$jar" 'META-INF/services/*' -d "services/$(basename "$lib")" 2>/dev/null || true
done
for file in services/*/META-INF/services/*; do
  mkdir -p classes/META-INF/services
  cat "$file" >> "classes/META-INF/services/$(basename "$file")"
done

packages=() res=()
for dir in aar/*; do
  package=$(grep -o 'package="[^"]*"' "$dir/AndroidManifest.xml" | cut -d'"' -f2)
  [[ $package == *.anchor ]] || packages+=("$package")
  if [ -d "$dir/res" ]; then
    # aapt v1 reads neither aapt2's <id name=".."/> shorthand nor android:lStar.
    find "$dir/res" -name '*.xml' -exec sed -i -e 's/<id name=/<item type="id" name=/' -e '/android:lStar/d' {} +
    res+=(-S "$dir/res")
  fi
done
aapt package -f -m -M ../src/main/AndroidManifest.xml -S ../src/main/res "${res[@]}" --auto-add-overlay \
  -I /usr/share/android-framework-res/framework-res.apk -F res.apk -J gen \
  --extra-packages "$(printf '%s\n' "${packages[@]}" | sort -u | paste -sd:)"
javac -nowarn -d classes $(find gen -name R.java)
