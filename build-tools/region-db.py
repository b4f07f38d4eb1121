#!/usr/bin/env python3
"""Builds stubs/server/region.db, the region database that the backend stand-in serves for the app's DatabaseUpdater
(init config common.region_db), from the npm package china-area-data (MIT; GB/T 2260 codes):

    npm pack china-area-data@5.0.1 && tar xzf china-area-data-5.0.1.tgz
    python3 build-tools/region-db.py package/data.json stubs/server/region.db

Tables and columns are those of common/database/region/table (RegionTableProvince, RegionTableCity, RegionTableArea):
a city's provincecode is its province's code and an area's citycode its city's; weather_code is the region's code.
The "市辖区" and "县" groups of the four municipalities take the municipality's name. The data set has no pinyin
and no coordinates: those columns stay empty."""
import json
import os
import re
import sqlite3
import sys

SUFFIX = re.compile(r"(特别行政区|维吾尔自治区|壮族自治区|回族自治区|自治区|自治州|地区|省|市|盟|区|县)$")

source, target = sys.argv[1], sys.argv[2]
data = json.load(open(source, encoding="utf-8"))
if os.path.exists(target):
    os.remove(target)
db = sqlite3.connect(target)
db.execute("CREATE TABLE `region_province`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `code` TEXT, `name` TEXT)")
db.execute("CREATE TABLE `region_city`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `code` TEXT, `name` TEXT, `short_name` TEXT,"
           " `provincecode` TEXT, `weather_code` TEXT, `nmc_code` TEXT, `port_id` TEXT, `pinyin` TEXT, `py` TEXT,"
           " `city_group` TEXT, `location` TEXT)")
db.execute("CREATE TABLE `region_area`(`id` INTEGER PRIMARY KEY AUTOINCREMENT, `code` TEXT, `name` TEXT, `short_name` TEXT,"
           " `citycode` TEXT, `weather_code` TEXT, `nmc_code` TEXT, `port_id` TEXT, `location` TEXT, `total_fishing` TEXT,"
           " `total_shop` TEXT)")
for province_code, province in sorted(data["86"].items()):
    db.execute("INSERT INTO region_province(code, name) VALUES (?, ?)", (province_code, province))
    for city_code, city in sorted(data.get(province_code, {}).items()):
        if city in ("市辖区", "县"):
            city = province
        db.execute("INSERT INTO region_city(code, name, short_name, provincecode, weather_code, nmc_code, port_id, pinyin, py,"
                   " city_group, location) VALUES (?, ?, ?, ?, ?, '', '', '', '', '', '')",
                   (city_code, city, SUFFIX.sub("", city) or city, province_code, city_code))
        for area_code, area in sorted(data.get(city_code, {}).items()):
            db.execute("INSERT INTO region_area(code, name, short_name, citycode, weather_code, nmc_code, port_id, location,"
                       " total_fishing, total_shop) VALUES (?, ?, ?, ?, ?, '', '', '', '', '')",
                       (area_code, area, SUFFIX.sub("", area) or area, city_code, area_code))
for table, column in (("region_province", "code"), ("region_city", "code"), ("region_city", "provincecode"),
                      ("region_area", "code"), ("region_area", "citycode")):
    db.execute(f"CREATE INDEX `index_{table}_{column}` ON `{table}`(`{column}`)")
db.commit()
db.execute("VACUUM")
db.close()
