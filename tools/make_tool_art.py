#!/usr/bin/env python3
"""Writes the placeholder PNGs the crop and eraser code shows, into src/main/res/drawable/: the ratio
buttons crop1, crop2, crop5..crop8 (grey) and their *_selected forms (pink), each one solid shape in
its ratio (fit: a disc), and eraser_thumb (a half-transparent white disc).
Run once from the project root: python3 tools/make_tool_art.py"""
import os
import struct
import zlib


def png(path, size, colour, inside):
    rows = b"".join(b"\0" + b"".join(bytes(colour if inside(x + 0.5, y + 0.5) else (0, 0, 0, 0))
                                     for x in range(size)) for y in range(size))
    def chunk(kind, data):
        return struct.pack(">I", len(data)) + kind + data + struct.pack(">I", zlib.crc32(kind + data))
    with open(path, "wb") as out:
        out.write(b"\x89PNG\r\n\x1a\n" + chunk(b"IHDR", struct.pack(">IIBBBBB", size, size, 8, 6, 0, 0, 0))
                  + chunk(b"IDAT", zlib.compress(rows, 9)) + chunk(b"IEND", b""))


def box(width, height):  # a width x height rectangle centred in the 48 px square
    return lambda x, y: abs(x - 24) <= width / 2 and abs(y - 24) <= height / 2


def disc(size, radius):
    return lambda x, y: (x - size / 2) ** 2 + (y - size / 2) ** 2 <= radius ** 2


folder = os.path.join(os.path.dirname(os.path.abspath(__file__)), "..", "src", "main", "res", "drawable")
os.makedirs(folder, exist_ok=True)
shapes = {"crop1": disc(48, 20), "crop2": box(40, 40), "crop5": box(30, 40), "crop6": box(40, 30),
          "crop7": box(22, 40), "crop8": box(40, 22)}
for name, inside in shapes.items():
    png(os.path.join(folder, name + ".png"), 48, (158, 158, 158, 255), inside)
    png(os.path.join(folder, name + "_selected.png"), 48, (255, 64, 129, 255), inside)
png(os.path.join(folder, "eraser_thumb.png"), 64, (255, 255, 255, 128), disc(64, 30))
