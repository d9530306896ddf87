#!/usr/bin/env bash
# Unpacks the AARs that Maven copied to target/aars/{main,test}, puts their classes on the
# class path (target/classes, target/test-classes), and runs Debian's aapt once to build
# R.java (app package + every library package) and the binary resources apk for Robolectric.
# usage: android-res.sh <basedir> <targetdir> <R package> [<other R packages the code uses, colon-separated>]
set -euo pipefail
BASE=$1; TGT=$2; RPKG=$3; OWN_EXTRA=${4:-}
FW=/usr/share/android-framework-res/framework-res.apk
command -v aapt >/dev/null || { echo "aapt missing: apt-get install aapt android-framework-res" >&2; exit 1; }
[ -f "$FW" ] || { echo "$FW missing: apt-get install android-framework-res" >&2; exit 1; }

EXP=$TGT/aar; GEN=$TGT/generated-sources/r
rm -rf "$EXP" "$GEN"; mkdir -p "$EXP" "$GEN" "$TGT/classes" "$TGT/test-classes"
RES_ARGS=(); PKGS=()
for scope in main test; do
  dest=$TGT/classes; [ $scope = test ] && dest=$TGT/test-classes
  for aar in "$TGT"/aars/$scope/*.aar; do
    [ -e "$aar" ] || continue
    n=$(basename "$aar" .aar); d=$EXP/$n
    mkdir -p "$d"; unzip -q -o "$aar" -d "$d"
    # library classes (+ bundled jars) go on the class path
    for j in "$d"/classes.jar "$d"/libs/*.jar; do
      [ -f "$j" ] || continue
      rc=0; unzip -q -o "$j" -d "$dest" -x 'META-INF/*' 2>/dev/null || rc=$?
      [ $rc -eq 0 ] || [ $rc -eq 11 ] || exit $rc   # 11: nothing outside META-INF
    done
    if [ -d "$d/res" ]; then
      # aapt2-only short form <id name="x"/> -> aapt1 form
      find "$d/res" -path '*/values*' -name '*.xml' -exec \
        sed -i -E 's#<id name="([^"]+)"[[:space:]]*/>#<item type="id" name="\1"/>#g' {} +
      RES_ARGS+=(-S "$d/res")
    fi
    # a library gets its own R class if it declares any resource
    if [ -s "$d/R.txt" ]; then
      PKGS+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$d/AndroidManifest.xml" | head -1)")
    fi
  done
done

# framework-res.apk is API 29; libraries reference android:lStar (API 31, 0x01010647).
# A tiny extra "android" package supplies it, with the id it has on the real platform.
STUB=$TGT/fw-stub.apk
aapt package -f -x -M "$BASE/build-tools/fw-stub/AndroidManifest.xml" -S "$BASE/build-tools/fw-stub/res" -F "$STUB"

EXTRA=$(IFS=:; echo "${PKGS[*]}")${OWN_EXTRA:+:$OWN_EXTRA}
ASSETS=(); [ -d "$BASE/src/main/assets" ] && ASSETS=(-A "$BASE/src/main/assets")
LOG=$TGT/aapt.log
if ! aapt package -f -m --auto-add-overlay --no-version-vectors \
    -M "$BASE/src/main/AndroidManifest.xml" \
    -S "$BASE/src/main/res" "${RES_ARGS[@]}" \
    "${ASSETS[@]}" \
    -I "$FW" -I "$STUB" \
    -J "$GEN" --custom-package "$RPKG" --extra-packages "$EXTRA" \
    -F "$TGT/resources.ap_" >"$LOG" 2>&1; then
  grep -v 'ResourceType W' "$LOG" >&2
  if grep -q 'First type is not attr' "$LOG"; then
    # aapt1 needs type 0x01 to be attr or empty: with attr pinned elsewhere, every type must be pinned
    present=$( { for s in "$BASE/src/main/res" "${RES_ARGS[@]}"; do [ "$s" = -S ] || ls "$s"; done | sed 's/-.*//' | grep -v '^values$'
                 cat "$BASE"/src/main/res/values*/*.xml "$EXP"/*/res/values*/*.xml 2>/dev/null |
                   grep -oE '<(string|dimen|color|bool|integer|attr|style|plurals|fraction|drawable|string-array|integer-array|array)[ >]|<item [^>]*type="[a-z]+"' |
                   sed -E 's/.*type="([a-z]+)".*/\1/; s/^<//; s/[ >]$//; s/^(string|integer)-array$/array/'; echo id; } | sort -u)
    pinned=$(grep -ohE 'type="[a-z]+"' "$BASE"/src/main/res/values*/public.xml | cut -d'"' -f2 | sort -u)
    echo "aapt1: these resource types have no <public> entry in res/values/public.xml: $(comm -23 <(echo "$present") <(echo "$pinned") | tr '\n' ' ')" >&2
  fi
  exit 1
fi
echo "android-res: $(ls "$TGT"/aars/*/*.aar | wc -l) AARs, R for $RPKG + ${#PKGS[@]} libraries, $TGT/resources.ap_"
