#!/usr/bin/env python3
"""Writes the placeholder PNGs the photo editor and its sticker library show, into
src/main/res/drawable/, one solid shape each: the tool icons (discs, one hue each), the sticker
handles close_sticker (red), zoom_sticker (blue), sticker_edit (green), select_image (a pink
border), sticker_transparent_background (clear), gallery_bg (a grey square), add (a grey plus) and
pattern_gradient_01..23 (squares, one hue each).
Run once from the project root: python3 tools/make_editor_art.py"""
import colorsys
import os
import struct
import zlib


def png(name, width, height, colour, inside):
    rows = b"".join(b"\0" + b"".join(bytes(colour if inside(x + 0.5, y + 0.5) else (0, 0, 0, 0))
                                     for x in range(width)) for y in range(height))
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    with open(os.path.join(folder, name + ".png"), "wb") as out:
        out.write(b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 6, 0, 0, 0))
                  + chunk(b"IDAT", zlib.compress(rows, 9)) + chunk(b"IEND", b""))


def hue(h):
    return tuple(int(c * 255) for c in colorsys.hsv_to_rgb(h, 0.7, 0.85)) + (255,)


disc = lambda size: lambda x, y: (x - size / 2) ** 2 + (y - size / 2) ** 2 <= (size / 2 - 2) ** 2
everywhere = lambda x, y: True
folder = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..", "src", "main", "res", "drawable")
os.makedirs(folder, exist_ok=True)
tools = ["icon_rotate", "icon_crop", "filter", "icon_adjust", "icon_blur", "icon_frames", "icon_blend",
         "icon_sticker", "icon_text", "icon_handcrop", "icon_eraser"]
for i, name in enumerate(tools):
    png(name, 48, 48, hue(i / len(tools)), disc(48))
png("close_sticker", 40, 40, (229, 57, 53, 255), disc(40))
png("zoom_sticker", 40, 40, (30, 136, 229, 255), disc(40))
png("sticker_edit", 40, 40, (67, 160, 71, 255), disc(40))
png("select_image", 48, 48, (255, 64, 129, 255), lambda x, y: min(x, y, 48 - x, 48 - y) < 4)
png("sticker_transparent_background", 240, 120, (0, 0, 0, 0), everywhere)
png("gallery_bg", 200, 200, (224, 224, 224, 255), everywhere)
png("add", 64, 64, (97, 97, 97, 255), lambda x, y: min(abs(x - 32), abs(y - 32)) < 5 and max(abs(x - 32), abs(y - 32)) < 24)
for i in range(1, 24):
    png("pattern_gradient_%02d" % i, 64, 64, hue(i / 23), everywhere)
