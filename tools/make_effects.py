#!/usr/bin/env python3
"""Writes src/main/assets/effects/: effect_NNNNN.png lookup tables (512x512: 8x8 tiles of 64x64, blue
picks the tile, red the column, green the row; 00001 = none) and thumb_effect_NNNNN.jpg previews.
No image library is at hand, so the previews are PNG data under the .jpg name (Android decodes by content).
Run once from the project root: python3 tools/make_effects.py"""
import os
import struct
import zlib

EFFECTS = [
    lambda r, g, b: (r, g, b),                                   # 00001 none
    lambda r, g, b: (0.299 * r + 0.587 * g + 0.114 * b,) * 3,    # 00002 grey
    lambda r, g, b: (0.393 * r + 0.769 * g + 0.189 * b,          # 00003 sepia
                     0.349 * r + 0.686 * g + 0.168 * b,
                     0.272 * r + 0.534 * g + 0.131 * b),
    lambda r, g, b: (1 - r, 1 - g, 1 - b),                       # 00004 negative
    lambda r, g, b: (r * 1.15 + 0.05, g * 1.02, b * 0.8),        # 00005 warm
    lambda r, g, b: (r * 0.8, g * 1.0, b * 1.15 + 0.05),         # 00006 cool
]


def png(path, width, height, pixel):
    def row(y):  # PNG filter 1 (Sub): each byte minus the one a pixel to its left, for smaller files
        data = [v for x in range(width) for v in pixel(x, y)]
        return b"\1" + bytes((data[i] - (data[i - 3] if i >= 3 else 0)) % 256 for i in range(len(data)))
    rows = b"".join(row(y) for y in range(height))
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    with open(path, "wb") as out:
        out.write(b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", width, height, 8, 2, 0, 0, 0))
                  + chunk(b"IDAT", zlib.compress(rows, 9)) + chunk(b"IEND", b""))


def to_bytes(rgb):
    return tuple(max(0, min(255, round(v * 255))) for v in rgb)


folder = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..", "src", "main", "assets", "effects")
os.makedirs(folder, exist_ok=True)
for number, effect in enumerate(EFFECTS, 1):
    png(os.path.join(folder, "effect_%05d.png" % number), 512, 512, lambda x, y: to_bytes(effect(
        (x % 64) / 63, (y % 64) / 63, (y // 64 * 8 + x // 64) / 63)))
    png(os.path.join(folder, "thumb_effect_%05d.jpg" % number), 96, 96, lambda x, y: to_bytes(effect(
        x / 95, y / 95, 1 - x / 95)))
