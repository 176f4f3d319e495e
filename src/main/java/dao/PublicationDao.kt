package dao

interface PublicationDao
