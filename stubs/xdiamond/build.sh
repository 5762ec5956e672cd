#!/bin/bash
# Builds the libXDiamond stand-in (xdiamond.c) into <output dir>/libXDiamond.so; Maven runs it in
# generate-resources. Usage: build.sh <java.home> <output dir>. The app's private key, the
# server's public key and the AES key of keys/release and keys/debug are embedded as C strings
# (keys.h); stubs/server reads the other halves of the key pairs.
set -e
cd "$(dirname "$0")"
JH="${1:?java.home}"; OUT="${2:?output dir}"
mkdir -p "$OUT"
embed() { echo "static const char $1[] ="; sed 's/.*/    "&\\n"/' "$2"; echo ";"; }
for set in release debug; do
  S=$(echo $set | tr a-z A-Z)
  embed ${S}_APP_PRIVATE keys/$set/app-private.pem
  embed ${S}_SERVER_PUBLIC keys/$set/server-public.pem
  embed ${S}_AES_KEY keys/$set/aes.key
done > "$OUT/keys.h"
gcc -shared -fPIC -O2 -Wall -I"$JH/include" -I"$JH/include/linux" -I"$OUT" xdiamond.c \
  -o "$OUT/libXDiamond.so" -lcrypto
