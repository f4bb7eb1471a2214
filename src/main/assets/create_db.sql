-- Schema of a fresh install (DatabaseHelper.onCreate). Each statement ends with ';' at the end of a line.
CREATE TABLE new_user (
    _id INTEGER PRIMARY KEY AUTOINCREMENT,
    user_short_id TEXT,
    server_id TEXT,
    name TEXT,
    surname TEXT,
    birth_date INTEGER,
    email TEXT,
    country TEXT,
    zodiac_sign TEXT,
    zodiac_image_url TEXT,
    gender TEXT,
    private_question_credits INTEGER,
    public_question_credits INTEGER
);
CREATE TABLE message_drafts (
    _id INTEGER PRIMARY KEY AUTOINCREMENT,
    expert_id TEXT,
    ritual_id TEXT,
    tenant_id INTEGER,
    content TEXT
);
